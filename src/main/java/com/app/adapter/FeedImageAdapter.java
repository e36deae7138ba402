/*
 * Feeds a grid of one post's photos, picking the row layout and a square cell size from how many
 * photos the post has: one, two, or three or more. getView reuses a recycled row's holder when
 * given one, sizes the image from the screen width on every call, shows a placeholder, then asks
 * the image loader to fetch the small-size URL into it.
 */
package com.app.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.activity.image.ImageLoadPresenter;
import com.app.details.ResourceIds;
import com.app.model.protocol.bean.AlbumPhotoB;

import java.util.ArrayList;

public class FeedImageAdapter extends BaseAdapter {
	/**
	 * Needed for the window manager, which getView reads on each call to get the screen width.
	 */
	private Activity activity = null;
	private ArrayList<AlbumPhotoB> images = null;
	private ImageLoadPresenter imageLoader = null;
	private LayoutInflater inflater = null;

	public FeedImageAdapter(Activity context, ArrayList<AlbumPhotoB> feed_images) {
		inflater = LayoutInflater.from(context);
		images = feed_images;
		imageLoader = new ImageLoadPresenter(-1);
		activity = context;
	}

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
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
		FeedImageHolder holder;

		// The layout is fixed by the whole list's size, not the position, so every row of one
		// adapter shares a layout and recycled rows fit.
		if (convertView == null) {

			if (images.size() == 1) {
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_feedsimg_gv1, parent, false);
			} else if (images.size() == 2) {
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_feedsimg_gv2, parent, false);
			} else {
				convertView = inflater.inflate(
						ResourceIds.Layouts.item_feedsimg_gv, parent, false);
			}

			holder = new FeedImageHolder();
			holder.image = (ImageView) convertView
					.findViewById(ResourceIds.Ids.img_feedsimg);
			convertView.setTag(holder);
		} else {
			holder = (FeedImageHolder) convertView.getTag();
		}

		// Cell side = screen width × 0.95, divided by the photo count up to three. With a
		// 1080-pixel-wide screen, one photo gives 1026, two give 513 each, and three or more give
		// 342; the cast drops any fraction.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		if (images.size() == 1) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95),
					(int) (dm.widthPixels * 0.95));
			holder.image.setLayoutParams(params);

			holder.image.setTag(Integer.valueOf(position));

			// The placeholder goes first, so a recycled row never keeps the previous photo while
			// the new one loads or when the URL is empty.
			holder.image.setImageResource(ResourceIds.Drawables.photo_default);
			if ((images != null) && !(images.get(position).getSmall_url().equals(""))) {
				imageLoader.displayImage(images.get(position).getSmall_url(),
						holder.image);
			}
		} else if (images.size() == 2) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95 / 2),
					(int) (dm.widthPixels * 0.95 / 2));
			// An 8-pixel right margin separates side-by-side cells; the single-photo case has
			// none.
			params.setMargins(0, 0, 8, 0);
			holder.image.setLayoutParams(params);

			holder.image.setTag(Integer.valueOf(position));
			holder.image.setImageResource(ResourceIds.Drawables.photo_default);
			if ((images != null) && !(images.get(position).getSmall_url().equals(""))) {
				imageLoader.displayImage(images.get(position).getSmall_url(),
						holder.image);
			}

		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.95 / 3),
					(int) (dm.widthPixels * 0.95 / 3));
			params.setMargins(0, 0, 8, 0);
			holder.image.setLayoutParams(params);

			holder.image.setTag(Integer.valueOf(position));
			holder.image.setImageResource(ResourceIds.Drawables.photo_default);
			if ((images != null) && !(images.get(position).getSmall_url().equals(""))) {
				imageLoader.displayImage(images.get(position).getSmall_url(),
						holder.image);
			}

		}
		return convertView;
	}

	private class FeedImageHolder {
		ImageView image;
	}

}
