/*
 * Binds FollowerB records into list rows and forwards taps to ConcernedPresenter. Each row shows
 * an avatar, nickname, sex icon, greet button, age and country. Tapping a row calls onVisit with
 * the follower id. Tapping the greet button calls greetUser and switches the button to its pressed
 * image at once. refreshData copies the presenter's current users into the adapter. The
 * BaseListAdapter hooks onRefresh and onLoadMore map to loadFirstPage and onLoadEmpty, so the
 * presenter owns all paging.
 */
package com.app.concernedwidget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.image.ImageLoadPresenter;
import com.app.model.ViewFinder;
import com.app.model.protocol.bean.FollowerB;
import com.app.resources5.AppResources;
import com.app.ui.AvatarUtils;
import com.app.ui.BaseListAdapter;
import com.app.widget.CircleImageView;

public class ConcernedListAdapter extends BaseListAdapter<FollowerB> {
	private ConcernedPresenter presenter;
	/**
	 * 头像Loader
	 */
	private ImageLoadPresenter avatarLoader;

	private Context context;

	public ConcernedListAdapter(ListView list, Context context,
			ConcernedPresenter presenter) {
		super(list);
		this.context = context;
		this.presenter = presenter;
		// Built once and shared by every row, with avatar_default passed as its default image.
		avatarLoader = new ImageLoadPresenter(AppResources.Drawable2.avatar_default);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FollowerB modelFollowerB = getDataItem(position);
		// Rows are recycled, and a layout is inflated only when the list has none to reuse. Every
		// field below must therefore be set on each call, or it keeps the previous follower's
		// value.
		if (convertView == null) {
			convertView = View
					.inflate(context, AppResources.Layout.follow_list_item, null);
		}
		CircleImageView follow_imageView = (CircleImageView) ViewFinder.findView(
				convertView, AppResources.Id.imgview_follower);
		TextView follow_nickname = (TextView) ViewFinder.findView(convertView,
				AppResources.Id.tv_nickname);
		ImageView follow_sto = (ImageView) ViewFinder.findView(convertView,
				AppResources.Id.img_sex_follow);
		TextView follow_age = (TextView) ViewFinder.findView(convertView,
				AppResources.Id.txt_follow_age);
		TextView follow_country = (TextView) ViewFinder.findView(convertView,
				AppResources.Id.txt_followe_country);
		ImageView follow_hi = (ImageView) ViewFinder.findView(convertView,
				AppResources.Id.img_greet_followe);
		follow_imageView.setBorder(5, 5);
		// /设置自定义大小的外框
		AvatarUtils.applyAvatarStyle(follow_imageView);
		if (modelFollowerB != null) {
			// /显示图片
			avatarLoader.displayImage(modelFollowerB.getAvatar_url(),
					follow_imageView);
			// An empty nickname leaves the text already in a recycled row unchanged.
			if (follow_nickname != null
					&& !TextUtils.isEmpty(modelFollowerB.getNickname())) {
				follow_nickname.setText(modelFollowerB.getNickname());
			}
			// Sex 0 shows the woman icon and 1 shows the man icon. Any other value sets nothing,
			// so a recycled row keeps its old icon.
			if (modelFollowerB.getSex() == 0) {
				follow_sto.setBackgroundDrawable(context.getResources()
						.getDrawable(AppResources.Drawable2.souyuan_woman));
			} else if (modelFollowerB.getSex() == 1) {
				follow_sto.setBackgroundDrawable(context.getResources()
						.getDrawable(AppResources.Drawable2.souyuan_man));
			}
			if(modelFollowerB.isRinged()){
				follow_hi.setBackgroundDrawable(context.getResources()
						.getDrawable(AppResources.Drawable2.hi_click));
			}else{
				follow_hi.setBackgroundDrawable(context.getResources()
						.getDrawable(AppResources.Drawable2.hi));
			}
			
			// Appending "" makes a String, because an int passed to setText would be read as a
			// resource id.
			follow_age.setText(modelFollowerB.getAge() + "");
			follow_country.setText(modelFollowerB.getCountry());
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The id is turned into a String because onVisit and greetUser take the uid as a
				// String.
				String uid = "" + modelFollowerB.getId();
				presenter.onVisit(uid);
			}
		});
		follow_hi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String uid = "" + modelFollowerB.getId();
				ImageView btn = (ImageView) v;
				presenter.greetUser(uid, v);
				// The pressed image is set as soon as the request is sent, without waiting for the
				// reply. On the next bind the image again follows isRinged.
				setGreetState(true, btn);  
			}
		});
		return convertView;
	}

	// 设置打招呼按钮状态
	public void setGreetState(boolean state, ImageView greetImageView) {
		if (state) {
			greetImageView.setBackgroundDrawable(context.getResources()
					.getDrawable(AppResources.Drawable2.hi_click));
		} else {
			greetImageView.setBackgroundDrawable(context.getResources()
					.getDrawable(AppResources.Drawable2.hi));
		}
	}
	
	public void refreshData(){
		// Nothing is replaced when the presenter holds no users. getFollowersData must already be
		// set, and loadFollowers sets it only for a non-empty page.
		if(presenter.getFollowersData().getUsers().size() > 0){
		setDataList(presenter.getFollowersData().getUsers(), presenter.getFollowersData().getUsers().size() * 2);
		}
	}

	@Override
	protected void onRefresh() {
		// Pull-down reloads from the first page, since loadFirstPage passes a null page to
		// loadFollowers.
		presenter.loadFirstPage();
	}

	@Override
	protected void onLoadMore() {
		// Load-more goes through onLoadEmpty, which either ends the refresh on the last page or
		// requests the next one.
		presenter.onLoadEmpty();
	}

}
