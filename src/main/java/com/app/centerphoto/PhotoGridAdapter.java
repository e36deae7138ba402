/*
 * Binds the presenter's photo list to grid cells and shows a checkbox on each cell while the
 * presenter is in select mode. Checked positions live in the static checkedStates array, shared
 * with the presenter and widget; each checkbox tap flips one entry, has the presenter rebuild the
 * selected-id string, and redraws the grid.
 */
package com.app.centerphoto;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.util.Logger;
import com.app.resources4.ResourceIds;

public class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener {
	private LayoutInflater inflater;
	private CenterPhotoPresenter presenter;
	PhotoHolder holder = null;
	/**
	 * Keys are grid positions. It starts null, is filled by resetCheckedStates, and is set back to
	 * null after a delete and on destroy.
	 */
	public static SparseArray<Boolean> checkedStates;// 存放选中状态
	private ImageLoadPresenter imageLoader;

	public PhotoGridAdapter(Context context, CenterPhotoPresenter presenter) {
		inflater = LayoutInflater.from(context);
		this.presenter = presenter;
		imageLoader = new ImageLoadPresenter(
				ResourceIds.Drawables.avatar_default);
	}

	@Override
	public int getCount() {
		return presenter.getPhotos().size() == 0 ? 0
				: presenter.getPhotos().size();
	}

	@Override
	public Object getItem(int position) {
		return presenter.getPhotos().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so no checkbox state
		// or listener carries over from another position.
		holder = new PhotoHolder();
		convertView = inflater.inflate(ResourceIds.Layouts.center_photo_item,
				parent, false);
		holder.image = (ImageView) convertView
				.findViewById(ResourceIds.Ids.img_center_photo);
		holder.checkBox = (CheckBox) convertView
				.findViewById(ResourceIds.Ids.iv_selector_pic);
		convertView.setTag(holder);

		holder.image.setImageResource(ResourceIds.Drawables.avatar_default);
		if (!TextUtils.isEmpty(presenter.getPhotos().get(position).getSmall_url())) {
			imageLoader
					.displayImage(presenter.getPhotos().get(position).getSmall_url(),
							holder.image);
		}
		if (presenter.selectMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			if (checkedStates != null) {

				holder.checkBox.setChecked(checkedStates
						.get(position, false));
			} else {
				holder.checkBox.setChecked(false);
			}
			// The position tag is how onClick knows which entry to flip.
			holder.checkBox.setTag(position);
			holder.checkBox.setOnClickListener(this);
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}

	public class PhotoHolder {
		ImageView image;
		CheckBox checkBox;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Ids.iv_selector_pic) {
			Integer tag = (Integer) v.getTag();
			// Flips one entry: a missing key counts as false, so the first tap on position 4
			// stores 4→true.
			if (checkedStates.get(tag, false)) {
				checkedStates.put(tag, false);

			} else {
				checkedStates.put(tag, true);

			}
		}
		presenter.collectSelectedIds(checkedStates);

		notifyDataSetChanged();
	}

	public void resetCheckedStates() {
		if (presenter.getPhotos() != null) {
			for (int i = 0; i < presenter.getPhotos().size(); i++) {
				if (checkedStates == null) {
					checkedStates = new SparseArray<Boolean>();
				}
				checkedStates.put(i, false);
			}
			// For three photos the array holds keys 0, 1 and 2, all false; an empty list leaves it
			// unchanged.
			Logger.info("is_Selector", "iii:" + checkedStates);
		}
	}
}
