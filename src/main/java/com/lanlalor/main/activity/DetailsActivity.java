/*
 * Hosts a user-details screen whose logic lives in a DetailsWidget found in the layout. The
 * activity binds itself as that widget's view and answers its callbacks by showing toasts, setting
 * the title, and opening other screens, passing FeedState, AlbumState or ChatUserB forms through
 * goTo. The widget field is set in onCreateWidget and is then used by the title-bar listeners and
 * by onActivityResult, so those must only fire after the widget exists. Results from the
 * feed-details screen, which is started for a result, are forwarded back to the widget.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.details.DetailsView;
import com.app.details.DetailsWidget;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseWidget;
import com.app.util.Logger;

public class DetailsActivity extends YFBaseActivity implements
		DetailsView {
	/**
	 * Stays null until onCreateWidget runs, and every later use assumes the cast from the layout
	 * succeeded.
	 */
	private DetailsWidget detailsWidget = null;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);

		// The left title-bar button asks the widget to refresh the details rather than closing the
		// screen.
		showLeftBack(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				detailsWidget.refreshDetails();
			}
		});
		showRightPic();
	}

	@Override
	protected void netisAvailable() {

	}

	@Override
	protected BaseWidget onCreateWidget() {
		// The view with id widget_details must be a DetailsWidget, or this cast throws
		// ClassCastException.
		detailsWidget = (DetailsWidget) findViewById(R.id.widget_details);
		detailsWidget.setWidgetView(this); // 绑定View...
		detailsWidget.initWidget(); // 初始化Widget...
		return detailsWidget;
	}

	@Override
	public void report(String uid) {
		if (Logger.enabled) {
			Logger.info("Details", "report:" + uid);
		}
		// The reported user's id travels in the uid field of a FeedState handed to the report
		// screen.
		FeedState form = new FeedState();
		form.setUid(uid);
		goTo(UserReportActivity.class, form);
	}

	public void nickName(String nickname) {
		setTitle(nickname);
	}

	public void toMorePhotos(AlbumState form) {
		goTo(PhotoActivity.class, form);
	}

	@Override
	public void greetSuccess(String msg) {
		showGreetToast();	
	}

	@Override
	public void greetFail(String msg) {
		// When the widget passes a null or empty message, this callback falls back to a string
		// resource; for example greetFail("") shows details_greet_fail, while greetFail("x") shows
		// "x".
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.details_greet_fail) : msg);
	}

	@Override
	public void followSuccess(String msg) {
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.details_follow_success) : msg);
	}

	@Override
	public void followFail(String msg) {
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.details_follow_fail) : msg);
	}

	@Override
	public void blackSuccess(String msg) {
		showToast(msg);
	}

	@Override
	public void blackFail(String msg) {
		showToast(msg);
	}

	@Override
	public FeedState getParamForm() {
		// Casts the parameter this screen was opened with: a non-FeedState parameter throws
		// ClassCastException, and null comes back as null.
		return (FeedState) getParam();
	}

	@Override
	public void lookAvatar(UserDetailP userDetailP) {
		// The avatar screen gets the nickname and avatar URL as plain Intent extras under the keys
		// "name" and "img" instead of a goTo form, and userDetailP must be non-null.
		Bundle bundle = new Bundle();
		bundle.putString("name", userDetailP.nickname);
		bundle.putString("img", userDetailP.avatar_url);
		Intent intent = new Intent(DetailsActivity.this,
				AvatarActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void toChatActivity(ChatUserB form) {
		goTo(ChatActivity.class, form);
	}

	@Override
	public void notFollowSuccess(String msg) {
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.details_follow_success) : msg);
	}

	@Override
	public void notFollowFail(String msg) {
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.details_follow_success) : msg);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public void goReportActivity(FeedState form) {

	}


	@Override
	public void checkPhoto(AlbumState form) {
		goTo(UserPhotoPagerActivity.class, form);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The super result is ignored and true is returned, so every key press is reported to the
		// framework as handled.
		super.onKeyDown(keyCode, event);
		return true;
	}

	@Override
	public void setTitleText(String title) {
		setTitle(title);
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		// Shows a loading message while the widget's request runs, and requestDataFinish hides it
		// again.
		showProgress(R.string.details_loading, true);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void toastMsg(String msg) {
		showToast(msg);
	}

	public void toCommentActivity(String feed_id) {
		FeedState form = new FeedState();
		form.setUid(feed_id);
	}



	/**
	 * Opens another instance of this same screen for the given user id.
	 */
	public void toDetailes(String id) {
		FeedState form = new FeedState();
		form.setUid(id);
		goTo(DetailsActivity.class, form);
	}

	@Override
	public void toUserFeedDetails(String feed_id, int position) {
		// The feed id and list position go as extras, and request code 1 is used so the result
		// comes back through onActivityResult below.
		Intent intent = new Intent(this, UserFeedDetailsActivity.class);
		intent.putExtra("feed_id", feed_id);
		intent.putExtra("position", position);
		startActivityForResult(intent, 1);
	}
	
	@Override
	public void toLikeList(String feed_id) {
		FeedState form = new FeedState();
		form.setUid(feed_id);
		goTo(FeedsLikeListActivity.class, form);
	}

	@Override
	public void deleteMyFeedSuccess(String msg) {
		showToast(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, not only request code 1, is handed to the widget after the base class has
		// seen it.
		detailsWidget.handleActivityResult(requestCode, resultCode, data);
	}
	

	public void showRightPic() {
		// The right-hand menu icon passes the clicked view to the widget to use as its anchor.
		setRightPic(R.drawable.ic_menu_detials, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				detailsWidget.setAnchorView(arg0);
			}
		});
	}

	@Override
	public void toLookMorePhoto(AlbumState from) {
		goTo(UserPhotoActivity.class, from);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void toGiftShop(String uid) {
		// The gift shop receives the user id in FeedState's uid, the same form that
		// GiftShopActivity reads in getParamForm.
		FeedState form = new FeedState();
		form.setUid(uid);
		goTo(GiftShopActivity.class, form);
	}
}
