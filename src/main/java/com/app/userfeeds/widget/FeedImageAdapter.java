/*
 * Shows one feed's photos as grid cells, sizing each square cell from the screen width and the
 * photo count: one photo takes 95% of the width, two take half of that each, and three or more
 * take a third. Cells are inflated once and reused through an ImageHolder kept in the view's tag.
 * Each bind first sets the default photo and then asks ImageLoadPresenter to load the small URL,
 * so a reused cell does not keep showing a previous photo.
 */
package com.app.userfeeds.widget;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.AlbumPhotoB;
import com.app.res2.ResourceIds;
import com.app.util.Logger;

import java.util.ArrayList;

/**
 * 动态图片适配器
 */
public class FeedImageAdapter extends BaseAdapter {
	/* 数据源 */
	private ArrayList<AlbumPhotoB> feedImages = null;
	/** 图片加载器 */
	private ImageLoadPresenter imageLoader = null;
	/** 布局填充器 */
	private LayoutInflater inflater = null;
	/**
	 * Held so that every bind can read the current display width.
	 */
	private Activity activity = null;

	public FeedImageAdapter(Activity context, ArrayList<AlbumPhotoB> photos) {
		inflater = LayoutInflater.from(context);
		feedImages = photos;
		imageLoader = new ImageLoadPresenter(-1);
		this.activity = context;
	}

	@Override
	public int getCount() {
		return (feedImages != null) ? feedImages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the AlbumPhotoB; callers read photos from feedImages
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		if (convertView == null) {
			holder = new ImageHolder();

			// The layout depends on the list size, not on the position, so every cell of one
			// adapter uses the same layout and reused views always match it.
			if (feedImages.size() == 1) {
				convertView = inflater.inflate(ResourceIds.ResLayout.item1_feedsimg_gv, parent, false);
			} else if (feedImages.size() == 2) {
				convertView = inflater.inflate(ResourceIds.ResLayout.item2_feedsimg_gv, parent, false);
			} else {
				convertView = inflater.inflate(ResourceIds.ResLayout.item_feedsimg_gv, parent, false);
			}
			holder.image = (ImageView) convertView.findViewById(ResourceIds.ResId.img_feedsimg);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		if (feedImages.size() == 1) {
			// Example: a 1080-pixel-wide screen gives a 1026 by 1026 cell.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.95), (int) (dm.widthPixels * 0.95));

			holder.image.setLayoutParams(params);
			Logger.info("holder.img_feedsimg.getWidth() == " + holder.image.getWidth() + "---  holder.img_feedsimg.getHeight() == " + holder.image.getHeight());
			holder.image.setTag(position);
			holder.image.setImageResource(ResourceIds.ResDrawable.photo_default);
			// An empty small URL leaves the default photo in place.
			if (feedImages != null && !feedImages.get(position).getSmall_url().equals("")) {
				imageLoader.displayImage(feedImages.get(position).getSmall_url(), holder.image);
			}
		} else if (feedImages.size() == 2) {
			// Example: 1080 × 0.95 / 2 = 513 pixels per side after the int cast truncates.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.95 / 2.0), (int) (dm.widthPixels * 0.95 / 2.0));

			holder.image.setLayoutParams(params);
			holder.image.setTag(position);
			holder.image.setImageResource(ResourceIds.ResDrawable.photo_default);
			if (feedImages != null && !feedImages.get(position).getSmall_url().equals("")) {
				imageLoader.displayImage(feedImages.get(position).getSmall_url(), holder.image);
			}
		} else {
			// Example: a 1080-pixel-wide screen gives 342 pixels per side, for three photos or for
			// more.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dm.widthPixels * 0.95 / 3.0), (int) (dm.widthPixels * 0.95 / 3.0));

			holder.image.setLayoutParams(params);
			holder.image.setTag(position);
			holder.image.setImageResource(ResourceIds.ResDrawable.photo_default);
			if (feedImages != null && !feedImages.get(position).getSmall_url().equals("")) {
				imageLoader.displayImage(feedImages.get(position).getSmall_url(), holder.image);
			}
		}

		return convertView;
	}

	/**
	 * 图片项控件
	 */
	private class ImageHolder {
		ImageView image;
	}
}
