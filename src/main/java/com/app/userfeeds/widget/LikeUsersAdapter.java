/*
 * Shows the avatars of users who liked a feed, one circular image per entry in the list. Each cell
 * is inflated once and reused through an AvatarHolder stored in its tag. Each bind sets the
 * default avatar first and replaces it with the remote image only when avatar_url is non-empty, so
 * a reused cell does not keep another user's picture.
 */
package com.app.userfeeds.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.LikeUsersB;
import com.app.res2.ResourceIds;
import com.app.widget.CircleImageView;

import java.util.ArrayList;

/**
 * 点赞用户适配器
 */
public class LikeUsersAdapter extends BaseAdapter {
	/* 数据源 */
	private ArrayList<LikeUsersB> likeUsers = null;
	/** 图片加载器 */
	private ImageLoadPresenter imageLoader = null;
	/** 布局填充器 */
	private LayoutInflater inflater = null;

	public LikeUsersAdapter(Context context, ArrayList<LikeUsersB> users) {
		inflater = LayoutInflater.from(context);
		likeUsers = users;
		// The loader gets the same default avatar drawable that every bind sets first.
		imageLoader = new ImageLoadPresenter(ResourceIds.ResDrawable.avatar_default);
	}

	@Override
	public int getCount() {
		return (likeUsers != null) ? likeUsers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the LikeUsersB.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AvatarHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(ResourceIds.ResLayout.itme_likesavatar_gv, parent, false);
			holder = new AvatarHolder();
			holder.avatar = (CircleImageView) convertView.findViewById(ResourceIds.ResId.img_feed_avatar);

			convertView.setTag(holder);
		} else {
			holder = (AvatarHolder) convertView.getTag();
		}

		holder.avatar.setTag(position);
		holder.avatar.setImageResource(ResourceIds.ResDrawable.avatar_default);
		if (likeUsers != null && !likeUsers.get(position).avatar_url.equals("")) {
			imageLoader.displayImage(likeUsers.get(position).avatar_url, holder.avatar);
		}

		return convertView;
	}

	/**
	 * 头像项控件
	 */
	private class AvatarHolder {
		CircleImageView avatar;
	}
}
