/*
 * Shows the loaded users as a grid of square avatars and flips a user's check box when the cell is
 * tapped. The presenter supplies the item count and avatar URLs. A tap asks the presenter to
 * change that position's flag, and the check box changes only when the presenter accepts, so the
 * presenter's selection array decides the state. Cell views are reused through a holder kept in
 * each view's tag.
 */
package com.app.batchgreet;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.resources.AppResources;

public class BatchGreetAdapter extends BaseAdapter implements View.OnClickListener {
	private Activity context = null;
	private BatchGreetPresenter presenter = null;
	private ImageLoadPresenter avatarLoader = null;
	private GridView gridView = null;

	/**
	 * Cached child views plus the position the cell shows right now; onClick reads the position
	 * from here, so it has to be set again on every bind.
	 */
	private class ViewHolder {
		CheckBox checkBox;
		ImageView avatar;
		int position;
	}

	public BatchGreetAdapter(Activity context, BatchGreetPresenter presenter,
			GridView gridView) {
		this.context = context;
		this.presenter = presenter;
		this.gridView = gridView;

		avatarLoader = new ImageLoadPresenter(
				AppResources.Drawable.avatar_default);
	}

	/**
	 * Makes the grid call getCount again and rebind the visible cells after the presenter's user
	 * list changes.
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return presenter.getUserCount();
	}

	/**
	 * Returns the position itself, not a user object; callers fetch the user through the
	 * presenter.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					AppResources.Layout.batch_greet_item, null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(AppResources.Id.chb_widget_batch_greet_check);
			holder.avatar = (ImageView) convertView
					.findViewById(AppResources.Id.img_widget_batch_greet_avatar);
			convertView.setTag(holder);
			// The click listener is attached only when the cell is first inflated; reused cells
			// keep it and depend on holder.position being updated further down.
			convertView.setOnClickListener(this);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// three square avatars per row across 95% of the screen width
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: on a screen 1080 px wide, each side is 1080 * 0.95 / 3 = 342 px after the int
		// cast drops the fraction.
		FrameLayout.LayoutParams avatarParams = new FrameLayout.LayoutParams(
				(int) (dm.widthPixels * 0.95 /3), (int) (dm.widthPixels * 0.95 /3));
		holder.avatar.setLayoutParams(avatarParams);

		avatarLoader.displayImage(presenter.getUser(position).getAvatar_url(),
				holder.avatar);
		// Set on every bind because a reused view may last have shown another position.
		holder.position = position;
		return convertView;
	}

	@Override
	public void onClick(View v) {
		boolean check = false;
		Object tag = v.getTag();
		if (tag != null) {
			ViewHolder vholder = (ViewHolder) tag;
			check = vholder.checkBox.isChecked();
			// setSelected returns false when the change would clear the last selected user or when
			// the position is outside the selection array, and the check box then stays as it was.
			if (presenter.setSelected(vholder.position, !check)) {
				vholder.checkBox.setChecked(!check);
			}
		}
	}
}
