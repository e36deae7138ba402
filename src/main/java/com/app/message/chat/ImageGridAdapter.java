/*
 * Shows an array of drawable resource ids as a grid of image cells, each a quarter of the display
 * width wide and wrapping its height. Every getView() call inflates a new cell instead of reusing
 * the recycled view. getItem() and getItemId() carry no data, so callers must work from the
 * position.
 */
package com.app.message.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.b.e.R2;

public class ImageGridAdapter extends BaseAdapter{

	private int[] images;
	ImageViewHolder holder;
	LayoutInflater inflater;
	Context context;
	
	public ImageGridAdapter(Context context,int[] images){

		this.images = images;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		
		return images.length;
	}
	
	/**
	 * Casts the context, so the adapter needs an Activity; any other Context fails here with a
	 * ClassCastException.
	 */
	public WindowManager getWindowManager2() {
		return ((Activity)context).getWindowManager();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		holder = new ImageViewHolder();
		
		view = inflater.inflate(R2.layout.selector_view_item, null);
		
		holder.imageView = (ImageView) view.findViewById(R2.id.iv_seletor_item);
		holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(getWindowManager2().getDefaultDisplay().getWidth()/4,LinearLayout.LayoutParams.WRAP_CONTENT));
		view.setTag(holder);
		
		holder.imageView.setImageResource(images[position]);
		
		return view;
	}
	
	public class ImageViewHolder{
		
		ImageView imageView;
	}

}
