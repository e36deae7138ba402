/*
 * Crop screen that loads the image named by the "path" extra into a ClipImageView. On confirm it
 * writes the clipped area as a JPEG to the path in the "new_path" extra and returns that path as
 * the result Uri. Loading is deferred: a background thread waits one second and then signals the
 * main-thread handler, which hides the progress and decodes a downscaled copy of the file. The
 * decoded bitmap is held in a field so it can be recycled when it is replaced or when the activity
 * is destroyed.
 */
package com.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.ui.BaseWidget;
import com.app.util.Logger;
import com.app.widget.ClipImageView;
import com.e.a.ResourceIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片剪切界面
 * */
public class CropActivity extends YFBaseActivity {
	
	private Handler handler = null;
	private String imagePath;
	private String outputPath;
	private ClipImageView clipView;
	private Bitmap bitmap = null;
	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setTitle(ResourceIds.StringIds.crop_title);
		setTitleTextSize(14, false);
		setTitleBackgroundResource(ResourceIds.DrawableIds.title_bg_black);
	}
	
	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		
		// Created before the loader thread starts, because that thread posts message 0 to it; any
		// other message code only hides the progress.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
						
				hideProgress();
				
				if (msg.what == 0) {
					try {
						File file = new File(imagePath);
						// Recycles any earlier bitmap before decoding its replacement.
						if (bitmap!=null&&!bitmap.isRecycled()) {
							bitmap.recycle();
						}
						bitmap = decodeSampled(file);
						clipView.setImageBitmap(bitmap);
					} catch (Exception e) {
						if (Logger.enabled) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		
		showProgress(ResourceIds.StringIds.crop_loding, false);
		
		super.onAfterCreate(savedInstanceState);
		
		clipView = (ClipImageView) findViewById(ResourceIds.ViewIds.src_pic);
		Intent it = getIntent();
		imagePath = it.getStringExtra("path");
		outputPath = it.getStringExtra("new_path");
		if(!TextUtils.isEmpty(imagePath)){
			new Thread(){
				@Override
				public void run() {
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					handler.sendEmptyMessage(0);
				}
			}.start();
		}
		
	}
	
	@Override
	protected void addViewAction() {
		super.addViewAction();
		
		setRightText(ResourceIds.StringIds.app_ok, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				saveClipped();
			}
		});
		
		showLeftBack(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	@Override
	protected BaseWidget onCreateWidget() {
		return null;
	}
	
	
	/**
	 * 保存截取过后的图片
	 * */
	public void saveClipped(){
		try {
			Bitmap sbitmap= clipView.clip();
			// Any failure here skips setResult, so the activity finishes without returning
			// RESULT_OK.
			FileOutputStream fos = new FileOutputStream(new File(outputPath));
			sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
			sbitmap.recycle();
			Intent intent = new Intent();
			Uri uri = Uri.parse(outputPath);
			intent.setData(uri);
			setResult(RESULT_OK,intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}
	
	/**
	 * 按比例缩小图片
	 * */
	private Bitmap decodeSampled(File f) {
		Bitmap result = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			int required = 720;
			opts.inJustDecodeBounds = true;
			// The first pass reads only the bounds; the stream is then reopened because the first
			// one has been consumed.
			FileInputStream stream = new FileInputStream(f);
			BitmapFactory.decodeStream(stream, null, opts);
			stream.close();

			int width = opts.outWidth;
			int height = opts.outHeight;
			int scale = 1;

			// Picks the power-of-two sample size that comes closest to shrinking the longer side
			// to 720 pixels. For 2880, 720/2880 = 0.25, its log base 0.5 is 2, so scale is 4. For
			// 1500 the exponent 1.06 rounds to 1, giving scale 2 and a 750-pixel side. For 1000 it
			// rounds to 0, so scale stays 1.
			if (height > required || width > required) {
				scale = (int) Math.pow(2, (int)Math.round(Math.log(required / (double)Math.max(height, width)) / Math.log(0.5)));
			}


			opts = new BitmapFactory.Options();
			opts.inSampleSize = scale;
			stream = new FileInputStream(f);
			result = BitmapFactory.decodeStream(stream, null, opts);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		clipView.clearFocus();
		if (bitmap!=null&&!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

}
