/*
 * Lists the avatars of users who liked an item as circular images, reusing recycled rows through a
 * holder.
 */
package com.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.activity.image.ImageLoadPresenter;
import com.app.details.ResourceIds;
import com.app.model.protocol.bean.LikeUsersB;
import com.app.widget.CircleImageView;

import java.util.ArrayList;

public class LikeAvatarAdapter extends BaseAdapter {
	private ArrayList<LikeUsersB> users = null;
	private ImageLoadPresenter imageLoader = null;
	private LayoutInflater inflater = null;

	public LikeAvatarAdapter(Context context, ArrayList<LikeUsersB> like_users) {
		inflater = LayoutInflater.from(context);
		users = like_users;
		// The same default-avatar drawable is passed to the loader and set in getView as the
		// placeholder.
		imageLoader = new ImageLoadPresenter(
				ResourceIds.Drawables.avatar_default);
	}

	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		AvatarHolder holder;

		// A row is inflated only when none is recycled; otherwise its holder is read back from the
		// tag set here.
		if (convertView == null) {
			convertView = inflater.inflate(ResourceIds.Layouts.itme_likesavatar_gv,
					parent, false);

			holder = new AvatarHolder();
			holder.avatar = (CircleImageView) convertView
					.findViewById(ResourceIds.Ids.img_feed_avatar);
			convertView.setTag(holder);
		} else {
			holder = (AvatarHolder) convertView.getTag();
		}

		holder.avatar.setTag(Integer.valueOf(position));

		// The placeholder is set first so a recycled row doesn't show the previous user's avatar;
		// an empty avatar_url leaves the placeholder in place.
		holder.avatar.setImageResource(ResourceIds.Drawables.avatar_default);

		if ((users != null) && !(users.get(position).avatar_url.equals(""))) {
			imageLoader.displayImage(users.get(position).avatar_url,
					holder.avatar);
		}

		return convertView;
	}

	private class AvatarHolder {
		CircleImageView avatar;
	}

}
