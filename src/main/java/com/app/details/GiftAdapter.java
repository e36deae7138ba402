/*
 * Feeds a grid of the gifts the profile user received. It reads the gift list from
 * UserDetailPresenter.getUserDetail on every call instead of keeping its own copy, so a redraw
 * after a new detail load reflects the new list. Each cell shows the gift's small image and an
 * x-prefixed count.
 */
package com.app.details;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.GiftB;

/**
 * 功能：资料页礼品Adapter
 */
public class GiftAdapter extends BaseAdapter implements View.OnClickListener{
	private UserDetailPresenter presenter = null;
	private ImageLoadPresenter                imageLoader = null;
	private Activity activity;
	public GiftAdapter(Activity context, UserDetailPresenter presenter) {
		this.activity = context;
		this.presenter = presenter;
		imageLoader = new ImageLoadPresenter(ResourceIds.Drawables.avatar_default);
	}

	@Override
	public int getCount() {
		// Zero when no detail is loaded yet or the detail has no gift list, so the grid stays
		// empty instead of failing.
		return presenter.getUserDetail() != null && presenter.getUserDetail().getGifts() != null ? presenter.getUserDetail().getGifts().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the gift.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, ResourceIds.Layouts.item_userreceivegift_gv, null);
			holder = new GiftHolder();
			holder.giftImage =  (ImageView) convertView.findViewById(ResourceIds.Ids.iv_userreceive_gift);
			holder.countText = (TextView) convertView.findViewById(ResourceIds.Ids.tv_userreceive_gift_count);
			convertView.setTag(holder);
			convertView.setOnClickListener(this);
		}else{
			holder = ((GiftHolder) convertView.getTag());
		}
		DisplayMetrics  dm=new DisplayMetrics();  
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		// Each image is a square whose side is a quarter of three quarters of the screen width,
		// truncated to int: a 1080 px wide screen gives 1080 × 0.75 / 4 = 202.5, so 202 px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(dm.widthPixels * 0.75 / 4), (int)(dm.widthPixels * 0.75 / 4));
		holder.giftImage.setLayoutParams(params);
		imageLoader.displayImage(((GiftB) presenter.getUserDetail().getGifts().get(position)).getStatic_image_small_url(),holder.giftImage);
		holder.countText.setText("x"+((GiftB) presenter.getUserDetail().getGifts().get(position)).getNumber());
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
	private class GiftHolder{
		ImageView giftImage;
		TextView countText;
	}
}
