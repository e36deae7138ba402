/*
 * Binds FollowerB items to list rows that show an avatar, nickname, sex icon, age, country and a
 * greet button whose drawable follows isRinged. Taps are passed to the FollowersPresenter given at
 * construction: the greet button calls greetUser and switches to the pressed drawable, and the
 * whole row calls visitUser. reloadUsers copies the presenter's current user list into the
 * adapter, and the refresh and load-more hooks ask that same presenter for data.
 */
package com.app.userfavorite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.FollowerB;
import com.app.ui.AvatarUtils;
import com.app.ui.BaseListAdapter;
import com.app.userfavorite.FavoriteResources.DrawableRes;
import com.app.userfavorite.FavoriteResources.IdRes;
import com.app.userfavorite.FavoriteResources.LayoutRes;
import com.app.widget.CircleImageView;

public class FavoriteAdapter extends BaseListAdapter<FollowerB> {

	private FollowersPresenter presenter;
	private Context context;
	private ImageLoadPresenter avatarLoader;

	public FavoriteAdapter(ListView mListView, Context context,
			FollowersPresenter presenter) {
		super(mListView);
		this.context = context;
		this.presenter = presenter;
		// One loader, built with avatar_default, is shared by every row this adapter binds.
		avatarLoader = new ImageLoadPresenter(DrawableRes.avatar_default);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FollowerB modelFollowerB = getDataItem(position);
		// A new row is inflated only when the list has no recycled row to reuse; a recycled row
		// keeps whatever the last bind set unless it is overwritten below.
		if (convertView == null) {
			convertView = View
					.inflate(context, LayoutRes.favorite_list_item, null);
		}

		CircleImageView img_fav_avatar = ViewFinder.findView(convertView,
				IdRes.img_fav_avatar);
		TextView txt_fav_name = ViewFinder.findView(convertView,
				IdRes.txt_fav_name);

		ImageView img_sex_fav = ViewFinder.findView(convertView,
				IdRes.img_sex_fav);

		TextView txt_fav_age = ViewFinder.findView(convertView,
				IdRes.txt_fav_age);

		TextView txt_fav_country = ViewFinder.findView(convertView,
				IdRes.txt_fav_country);

		ImageView img_greet_fav = ViewFinder.findView(convertView,
				IdRes.img_greet_fav);

		img_fav_avatar.setBorder(5, 5);
		AvatarUtils.applyAvatarStyle(img_fav_avatar);
		// With a null item the views keep their earlier content, so a recycled row can still show
		// the previous user.
		if (modelFollowerB != null) {
			avatarLoader.displayImage(modelFollowerB.getAvatar_url(),
					img_fav_avatar);

			txt_fav_name.setText(modelFollowerB.getNickname());
			if (modelFollowerB.getSex() == 0) {
				img_sex_fav.setBackgroundDrawable(context.getResources()
						.getDrawable(DrawableRes.souyuan_woman));

			} else if (modelFollowerB.getSex() == 1) {
				img_sex_fav.setBackgroundDrawable(context.getResources()
						.getDrawable(DrawableRes.souyuan_man));
			}
			// The age is turned into a String first, because TextView.setText(int) reads an int as
			// a string resource id, not as text; an age of 25 shows "25".
			txt_fav_age.setText(String.valueOf(modelFollowerB.getAge()));

			txt_fav_country.setText(modelFollowerB.getCountry());
			if (modelFollowerB.isRinged()) {
				img_greet_fav.setBackgroundDrawable(context.getResources()
						.getDrawable(DrawableRes.hi_click));

			} else {
				img_greet_fav.setBackgroundDrawable(context.getResources()
						.getDrawable(DrawableRes.hi));
			}
		}
		// Both listeners are set again on every bind because rows are recycled; each anonymous
		// listener holds the modelFollowerB of the position just bound, not the one the row first
		// showed.
		img_greet_fav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String uid = String.valueOf(modelFollowerB.getId());
				ImageView btn = (ImageView) v;
				presenter.greetUser(uid, v);
				// The button shows hi_click as soon as the request is handed to the presenter,
				// without waiting for greetSuccess or greetFial.
				setGreetState(true, btn);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String uid = String.valueOf(modelFollowerB.getId());
				presenter.visitUser(uid);
			}
		});
		return convertView;
	}

	/**
	 * true selects hi_click and false selects hi, the same two drawables getView picks from
	 * isRinged.
	 */
	public void setGreetState(boolean flag, ImageView btn) {
		if (flag) {
			btn.setBackgroundDrawable(context.getResources().getDrawable(
					DrawableRes.hi_click));
		} else {
			btn.setBackgroundDrawable(context.getResources().getDrawable(
					DrawableRes.hi));
		}
	}

	/**
	 * An empty user list leaves the current rows in place. With 10 users, setDataList gets the
	 * list and 20.
	 */
	public void reloadUsers() {

		if (presenter.getFollowers().getUsers().size() > 0) {
			setDataList(presenter.getFollowers().getUsers(),
					presenter.getFollowers().getUsers().size() * 2);
		}
	}

	/**
	 * Pull-to-refresh and load-more both go to the same presenter that the widget's initData
	 * refreshes.
	 */
	@Override
	protected void onRefresh() {
		presenter.refresh();
	}

	@Override
	protected void onLoadMore() {
		presenter.loadNextPage();
	}

}
