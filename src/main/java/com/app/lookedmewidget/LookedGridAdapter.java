/*
 * Supplies a grid of visitor avatars from a list that is passed in at construction and held by
 * reference. getCount follows the list size. getView inflates a new item layout on every call and
 * does not reuse the recycled view. It then gives the round avatar a border and the shared avatar
 * style, tags it with the visitor id as a string, and asks the image loader to fetch the avatar
 * URL into it.
 */
package com.app.lookedmewidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.VisitorB;
import com.app.ui.AvatarUtils;
import com.app.widget.CircleImageView;

import java.util.List;

public class LookedGridAdapter extends BaseAdapter implements View.OnClickListener {
	List<VisitorB> visitors;
	private Context context;
	private ImageLoadPresenter imageLoader;
	public LookedGridAdapter(Context context ,List<VisitorB>list){
		this.context=context;
		this.visitors=list;
		imageLoader=new ImageLoadPresenter(0);
	}
	@Override
	public int getCount() {
		// The constructor's list is read directly, so entries added to it appear once
		// notifyDataSetChanged is called.
		return visitors.size();
	}
	
	@Override
	public Object getItem(int arg0) {
		return null;
	}
	
	@Override
	public long getItemId(int arg0) {
		return 0;
	}
	
	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		LinearLayout linearLayout = 
				(LinearLayout) LayoutInflater.from(context).inflate(AppResources.LayoutRes.looked_grid_item, null);
		CircleImageView imgViewFollower = (CircleImageView)linearLayout.findViewById(AppResources.IdRes.imgview_follower);
		imgViewFollower.setBorder(5,5);
		AvatarUtils.applyAvatarStyle(imgViewFollower);
		imgViewFollower.setTag(visitors.get(position).getId()+"");
		imgViewFollower.setOnClickListener(this);
		imageLoader.displayImage(visitors.get(position).getAvatar_url(), imgViewFollower);
		return linearLayout;
	}
	
	@Override
	public void onClick(View arg0) {
	}
	
}
