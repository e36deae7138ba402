/*
 * Pages through a prebuilt list of ImageViews, one page per album entry, adding and removing the
 * existing views instead of creating new ones.
 */
package com.app.details;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.model.protocol.bean.AlbumPhotoB;

import java.util.ArrayList;
import java.util.List;

public class HomeAdvertAdapter extends PagerAdapter {
	
	private Context adapterContext = null;
	private ArrayList<ImageView> imageViews = null;
	private List<AlbumPhotoB> albumList = null;
	
	public HomeAdvertAdapter(Context context, ArrayList<ImageView> imageviews,
			List<AlbumPhotoB> albums) {
		super();
		adapterContext = context;
		imageViews = imageviews;
		albumList = albums;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	@Override
	public int getCount() {
		// The page count comes from albumList, so imageViews must hold at least that many views
		// for get(position) to succeed.
		return albumList.size();
	}

	
	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView(imageViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		view.addView(imageViews.get(position));
		// The view itself is the page key, matching isViewFromObject's identity check.
		return imageViews.get(position);
	}
	
	
}
