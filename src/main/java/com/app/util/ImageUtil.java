/*
 * Static helpers that shrink images. compressBitmap scales a decoded image so its longer side is
 * at most 1080 pixels. compressFile re-encodes a file larger than 1024 KB as JPEG at quality 50
 * and writes it over the original. The class also holds a shared static count and list of selected
 * images for other code to read and change.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.app.model.dao.bean.SelectImageItem;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片压缩工具
 */
public class ImageUtil {
	private static float maxWidth = 1080;
	private static float maxHeight = 1080;
	/**
	 * Overwritten by every compressBitmap call that scales an image.
	 */
	static float scaleX;
	static float scaleY;
	public static int selectedCount = 0;
	public static ArrayList<SelectImageItem> selectedImages = new ArrayList<SelectImageItem>();

	
	/**
	 * 压缩图片
	 */
	public static Bitmap compressBitmap(String imgPath){
		// The path must point to a decodable image, because decodeFile returns null otherwise and
		// the size is read right away.
		Bitmap bitmap = BitmapFactory.decodeFile(imgPath); 
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();
		// Both axes use the same factor, so the longer side becomes 1080 and the aspect ratio
		// is kept.
		if (Math.max(width, height) > maxWidth
				|| Math.min(width, height) > maxHeight) {
			// One multiplier equal to 1080 divided by the longer side, used for both axes.
			scaleX = maxWidth / Math.max(width, height);
			scaleY = scaleX;
			// 取得想要缩放的matrix参数
			Matrix newMatrix = new Matrix();
			// Example: 4000x3000 gives a factor of 1080/4000 = 0.27 on both axes, so the result is
			// 1080x810.
			newMatrix.postScale(scaleX, scaleY);
			// 得到新的图片
			Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), newMatrix, true);
			Log.i("val", "压缩过后的宽。。。。" + resizeBmp.getWidth());
			Log.i("val", "压缩过后的高。。。。" + resizeBmp.getHeight());
			return resizeBmp;
		} else {
			Log.i("val", "宽。。。。" + bitmap.getWidth());
			Log.i("val", "高。。。。" + bitmap.getHeight());
			// Images with no side over 1080 are returned as decoded, with no scaling.
			return bitmap;
		}
	}
	
	
	public static File compressFile(String path) throws IOException {
		Bitmap bitmaps = BitmapFactory.decodeFile(path);
		File file = new File(path);
		long i = file.length();
		// Integer division compares whole kilobytes, so a file must be at least 1,049,600 bytes
		// (1025 KB) to be rewritten. For example, 1,048,576 bytes gives 1024, which is not over
		// the limit.
		if (i / 1024 > 1024) {
			if (i / 1024 > 1024) {
				int p = 50;// 压缩比例
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// The JPEG bytes are buffered in memory first, so a null bitmap or a failed encode
				// leaves the file untouched.
				if (bitmaps != null && bitmaps.compress(Bitmap.CompressFormat.JPEG, p, baos)) {
					// Opening this stream truncates the original file before the JPEG bytes are
					// written. The finally block closes it even if the write throws.
					BufferedOutputStream bos = new BufferedOutputStream(
							new FileOutputStream(file));
					try {
						baos.writeTo(bos);
						bos.flush();
					} finally {
						bos.close();
					}
				}
			}
			Log.i("val", "压缩的大小     " + file.length());
		} else {
			Log.i("val", "没有压缩的大小     " + file.length());
		}
		// Returns the same File either way, whether it was rewritten or not.
		return file;
	}

}
