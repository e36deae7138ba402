/*
 * Lets the user pick up to ActivityStack.maxSelect local photos from one grid built from every
 * album FeedsLoader returns. onCreate copies the shared ImageUtil.selectedImages into a working
 * list, and grid taps add to or remove from that working list only. The shared list is overwritten
 * from it only when the OK button is pressed; the back button finishes without touching it. The OK
 * label shows the count as label(n/max), and the OK and preview buttons are greyed out and
 * unclickable while the count is zero, while a registered broadcast makes the grid redraw.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.app.album.AlbumGridAdapter;
import com.app.album.FeedsLoader;
import com.app.album.UserFeedsView;
import com.app.model.dao.bean.SelectImageItem;
import com.app.selectphoto.ActivityStack;
import com.app.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends Activity
{
	private Button imgBtn_top_left_gallery = null;// 返回按钮;
	/**
	 * Static, so the placeholder decoded in onCreate outlives this instance and can be reached by
	 * other classes without a reference to the activity.
	 */
	public static Bitmap bitmap = null;
	/**
	 * Static holder of the albums loaded in init; each onCreate replaces it.
	 */
	public static List<UserFeedsView> contentList = null;
	private TextView txt_top_center_gallery = null;// 标题TextView
	private TextView txt_nophoto_album = null;// 没有照片时显示的提示
	private GridView gv_photo_album = null;// 图片网格
	private Button btn_ok_album = null;// 确定按钮;
	private Intent intent = null;// Intent 对象
	private Button btn_preview_album = null;
	private Context mContext = null;
	private ArrayList<SelectImageItem> dataList = null;// 显示相册内容
	private FeedsLoader helper = null;// 读取本地图片
	private AlbumGridAdapter gridImageAdapter;// 显示本地图片的适配器
	/**
	 * Working selection edited by grid taps; AlbumSendListener copies it into the shared list, so
	 * leaving through the back button discards these edits.
	 */
	private ArrayList<SelectImageItem> tempSelectBitmap_album = new ArrayList<SelectImageItem>();// 选择后图片的临时数据

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);// 加载页面布局文件.
		ActivityStack.activities.add(this);// 添加此Activity到集合
		mContext = this;
		// 注册广播更新
		IntentFilter filter = new IntentFilter("data.broadcast.action");
		// Registered here and unregistered in onDestroy; the two calls must stay paired so the
		// receiver does not outlive the activity.
		registerReceiver(broadcastReceiver, filter);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plugin_camera_no_pictures);

		// Copies item by item instead of sharing the list, so the edits below do not reach
		// ImageUtil.selectedImages until the OK button commits them.
		if (ImageUtil.selectedImages != null && ImageUtil.selectedImages.size() != 0)
		{
			for (int i = 0; i < ImageUtil.selectedImages.size(); i++)
			{
				tempSelectBitmap_album.add(ImageUtil.selectedImages.get(i));
			}
		}
		// init must run before initListener and isShowOkBt, because both use the adapter and
		// buttons that init looks up.
		init();
		initListener();
		isShowOkBt();
	}

	// 初始化方法
	private void init()
	{
		helper = FeedsLoader.getInstance();// 本地图片读取类
		helper.init(getApplicationContext());
		contentList = helper.loadAlbums(true);// 获取本地图片数据
		dataList = new ArrayList<SelectImageItem>();
		// Flattens all albums into one list; grid positions index this flat list, which is why the
		// tap handler reads dataList.get(position).
		for (int i = 0; i < contentList.size(); i++)
		{
			dataList.addAll(contentList.get(i).imageList);
		}
		imgBtn_top_left_gallery = (Button) findViewById(R.id.btn_top_left);
		txt_top_center_gallery = (TextView) findViewById(R.id.txt_top_center);
		imgBtn_top_left_gallery.setOnClickListener(new CancelListener());
		btn_preview_album = (Button) findViewById(R.id.btn_preview_album);
		imgBtn_top_left_gallery.setBackgroundResource(R.drawable.back_arrow);
		imgBtn_top_left_gallery.setVisibility(View.VISIBLE);
		txt_top_center_gallery.setText(getResources().getString(R.string.album));
		btn_preview_album.setOnClickListener(new PreviewListener());
		intent = getIntent();
		intent.getExtras();// 获取Intent数据
		gv_photo_album = (GridView) findViewById(R.id.gv_photo_album);
		gridImageAdapter = new AlbumGridAdapter(this, dataList, ImageUtil.selectedImages);// 本地图片适配器
		gv_photo_album.setAdapter(gridImageAdapter);// 设置网格适配器
		txt_nophoto_album = (TextView) findViewById(R.id.txt_nophoto_album);
		gv_photo_album.setEmptyView(txt_nophoto_album);
		btn_ok_album = (Button) findViewById(R.id.btn_ok_album);
		// With 2 items already selected and a maxSelect of 9, the label reads the finish text
		// followed by (2/9).
		btn_ok_album.setText(getResources().getString(R.string.txt_finish_feed) + "(" + ImageUtil.selectedImages.size()
				+ "/" + ActivityStack.maxSelect + ")");
	}

	// 初始化监听
	private void initListener()
	{
		gridImageAdapter.setOnItemClickListener(new AlbumGridAdapter.ItemClickListener()
		{
			@Override
			public void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt)
			{
				// At the limit no new pick is accepted: the toggle is forced off, and a tapped
				// item that was already selected is removed instead; otherwise a toast reports the
				// limit.
				if (tempSelectBitmap_album.size() >= ActivityStack.maxSelect)
				{
					toggleButton.setChecked(false);
					chooseBt.setVisibility(View.GONE);
					if (!removeOneData(dataList.get(position)))
					{
						Toast.makeText(AlbumActivity.this,
								AlbumActivity.this.getResources().getString(R.string.only_choose_num),
								200).show();
					}
				}
				else
				{
					if (!isChecked)
					{
						// Matches by image path, so an item with an equal path counts even if it
						// is a different object; if several match, the last index wins.
						int index = -1;
						for (int i = 0; i < tempSelectBitmap_album.size(); i++)
						{
							if (tempSelectBitmap_album.get(i).getImagePath().equals(dataList.get(position).getImagePath()))
							{
								index = i;
							}
						}
						if (index >= 0)
						{
							tempSelectBitmap_album.remove(index);
						}
						chooseBt.setVisibility(View.GONE);
						btn_ok_album.setText(getResources().getString(R.string.txt_finish_feed) + "("
								+ tempSelectBitmap_album.size() + "/" + ActivityStack.maxSelect + ")");
					}
					else
					{
						// Decodes the file only to read its size; if decoding returns null the tap
						// selects nothing.
						Bitmap bitmap = BitmapFactory.decodeFile(dataList.get(position).imagePath);
						if (bitmap != null)
						{
							float width = bitmap.getWidth();
							float height = bitmap.getHeight();
							Log.i("val", "width...." + width + ".....height" + height);
							// Either side under 300 px rejects the pick, e.g. 1080×280 is refused
							// while 300×300 is accepted.
							if (width < 300 || height < 300)
							{
								Toast.makeText(AlbumActivity.this, AlbumActivity.this.getResources().getString(R.string.txt_photo_small), Toast.LENGTH_LONG).show();
							}
							else
							{
								chooseBt.setVisibility(View.VISIBLE);
								tempSelectBitmap_album.add(dataList.get(position));
								btn_ok_album.setText(AlbumActivity.this.getResources().getString(R.string.txt_finish_feed) + "("
										+ tempSelectBitmap_album.size() + "/" + ActivityStack.maxSelect + ")");
								isShowOkBtn();
							}
						}
					}
					isShowOkBtn();
				}

			}
		});
		btn_ok_album.setOnClickListener(new AlbumSendListener());
	}

	// 从临时选择中移除一张图片,移除成功返回true
	private boolean removeOneData(SelectImageItem imageItem)
	{
		// Relies on SelectImageItem equality through contains and remove, unlike the path
		// comparison in the tap handler; returns false and leaves the label as it was when the
		// item is absent.
		if (tempSelectBitmap_album.contains(imageItem))
		{
			tempSelectBitmap_album.remove(imageItem);
			btn_ok_album.setText(getResources().getString(R.string.txt_finish_feed) + "("
					+ tempSelectBitmap_album.size() + "/" + ActivityStack.maxSelect + ")");
			return true;
		}
		return false;
	}

	/**
	 * 判断是否显示完成按钮
	 */
	public void isShowOkBt()
	{
		// Counts the shared list, so it reflects the selection as it stood on entry; isShowOkBtn
		// is the variant that counts the working list.
		if (ImageUtil.selectedImages.size() > 0)
		{
			this.btn_ok_album.setText(getResources().getString(R.string.txt_finish_feed) + "("
					+ ImageUtil.selectedImages.size() + "/" + ActivityStack.maxSelect + ")");
			btn_preview_album.setPressed(true);
			btn_ok_album.setPressed(true);
			btn_preview_album.setClickable(true);
			btn_ok_album.setClickable(true);
			btn_ok_album.setTextColor(Color.WHITE);
			btn_preview_album.setTextColor(Color.WHITE);
		}
		else
		{
			this.btn_ok_album.setText(getResources().getString(R.string.txt_finish_feed) + "("
					+ ImageUtil.selectedImages.size() + "/" + ActivityStack.maxSelect + ")");
			btn_preview_album.setPressed(false);
			btn_preview_album.setClickable(false);
			btn_ok_album.setPressed(false);
			btn_ok_album.setClickable(false);
			btn_ok_album.setTextColor(Color.parseColor("#E1E0DE"));
			btn_preview_album.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	/**
	 * 判断是否显示完成按钮
	 */
	public void isShowOkBtn()
	{
		// Same as isShowOkBt but counts the working list, so this is the one used after taps and
		// on return from another screen.
		if (tempSelectBitmap_album.size() > 0)
		{
			this.btn_ok_album.setText(getResources().getString(R.string.txt_finish_feed) + "("
					+ tempSelectBitmap_album.size() + "/" + ActivityStack.maxSelect + ")");
			btn_preview_album.setPressed(true);
			btn_ok_album.setPressed(true);
			btn_preview_album.setClickable(true);
			btn_ok_album.setClickable(true);
			btn_ok_album.setTextColor(Color.WHITE);
			btn_preview_album.setTextColor(Color.WHITE);
		}
		else
		{
			this.btn_ok_album.setText(getResources().getString(R.string.txt_finish_feed) + "("
					+ tempSelectBitmap_album.size() + "/" + ActivityStack.maxSelect + ")");
			btn_preview_album.setPressed(false);
			btn_preview_album.setClickable(false);
			btn_ok_album.setPressed(false);
			btn_ok_album.setClickable(false);
			btn_ok_album.setTextColor(Color.parseColor("#E1E0DE"));
			btn_preview_album.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	private class AlbumSendListener implements View.OnClickListener
	// 完成按钮的监听
	{
		@Override
		public void onClick(View v)
		{
			overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
			if (ImageUtil.selectedImages != null && ImageUtil.selectedImages.size() != 0)
			{
				ImageUtil.selectedImages.clear();
			}
			// Replaces the shared selection with the working list, then returns result code 2 with
			// the launching intent.
			for (int i = 0; i < tempSelectBitmap_album.size(); i++)
			{
				ImageUtil.selectedImages.add(tempSelectBitmap_album.get(i));
			}
			AlbumActivity.this.setResult(2, intent);
			AlbumActivity.this.finish();
		}
	}

	private class CancelListener implements View.OnClickListener
	// 取消按钮的监听
	{
		@Override
		public void onClick(View v)
		{
			AlbumActivity.this.finish();
		}

	}

	private class PreviewListener implements View.OnClickListener
	// 预览按钮的监听
	{
		@Override
		public void onClick(View v)
		{
			// Opens the preview only while the shared list is non-empty, reusing the launching
			// intent with position "1" and GalleryActivity as its target.
			if (ImageUtil.selectedImages.size() > 0)
			{
				intent.putExtra("position", "1");
				intent.setClass(AlbumActivity.this, GalleryActivity.class);
				startActivity(intent);
			}
		}
	}

	/**
	 * 收到数据广播后刷新图片网格
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{

			// Only redraws from the lists already held; albums are not reloaded.
			gridImageAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onRestart()
	{
		// Back from another screen such as the preview: button state is recomputed from the
		// working selection.
		isShowOkBtn();
		super.onRestart();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		this.unregisterReceiver(broadcastReceiver);
	}
}
