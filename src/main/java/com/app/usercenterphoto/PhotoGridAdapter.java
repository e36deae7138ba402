/*
 * Feeds the photo grid from the presenter's photo list. When the presenter has no album form, the
 * grid shows an add-photo tile first and every photo moves one cell to the right. With a form,
 * each cell maps one to one onto a photo.
 */
package com.app.usercenterphoto;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.resources4.ResourceIds;

public class PhotoGridAdapter extends BaseAdapter {
	private Context context = null;
	private ImageLoadPresenter imageLoader = null;
	private UserCenterPhotoPresenter presenter = null;

	public PhotoGridAdapter(Context context, UserCenterPhotoPresenter userCenterPhotoPresenter) {
		this.context = context;
		this.presenter = userCenterPhotoPresenter;
		imageLoader = new ImageLoadPresenter(ResourceIds.Drawables.img_add_photo);
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Example: with no form and 4 photos the grid has 5 cells, and cell 0 is the add tile.
		if (!this.presenter.hasPhotoForm()) {
			return this.presenter.getPhotoCount() + 1;
		}
		return this.presenter.getPhotoCount();
	}

	@Override
	public Object getItem(int position) {
		return this.presenter.getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new item layout is inflated on every call; convertView is not reused.
		ViewHolder viewHolder = new ViewHolder();
		View view = View.inflate(this.context, ResourceIds.Layouts.usercenter_gridview_item, null);
		viewHolder.imageView = ((ImageView) view.findViewById(ResourceIds.Ids.img_usercenter_photo));
		view.setTag(viewHolder);

		if (!this.presenter.hasPhotoForm()) {
			if (position == 0) {
				viewHolder.imageView.setImageResource(ResourceIds.Drawables.img_add_photo);
			} else if (position <= this.presenter.getPhotoCount()) {
				if (TextUtils.isEmpty(this.presenter.getPhoto(position - 1).getSmall_url())) {
					viewHolder.imageView.setBackgroundResource(ResourceIds.Drawables.avatar_default);
				} else {
					this.imageLoader.displayImageNoCache(this.presenter.getPhoto(position - 1).getSmall_url(),
							viewHolder.imageView);
				}
			}
		} else if ((position < this.presenter.getPhotoCount()) && (this.presenter.getPhotoCount() != 0))
			if (TextUtils.isEmpty(this.presenter.getPhoto(position).getSmall_url())) {
				viewHolder.imageView.setBackgroundResource(ResourceIds.Drawables.avatar_default);
			} else {
				this.imageLoader.displayImageNoCache(this.presenter.getPhoto(position).getSmall_url(),
						viewHolder.imageView);
			}

		return view;
	}

	class ViewHolder {
		ImageView imageView;

		ViewHolder() {
		}
	}
}
