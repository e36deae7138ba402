/*
 * Hosts a UserFeedsWidget and serves as its view. onCreateWidget binds and initialises the widget,
 * and the widget then calls back here to open the detail, like-list, photo, report and compose
 * screens, show progress or toasts, and toggle the notification tip. Results from the screens
 * started with request codes 0 and 1 are handed back to the widget through onActivityResult. The
 * title and tip views are also looked up in onCreateWidget, so the left-icon listener and the tip
 * toggles rely on it having run.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.activity.image.BasePresenter;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;
import com.app.userfeeds.widget.FeedsView;
import com.app.userfeeds.widget.UserFeedsWidget;

public class UsersFeedsActivity extends YFBaseActivity implements FeedsView{
	private UserFeedsWidget feedsWidget=null;
	private RelativeLayout layout_title;
	
	private View view_notif_tip;
	
	@Override
	protected BasePresenter getPresenter() {
		return null;
	}
	@Override
	protected BaseWidget onCreateWidget() {
		feedsWidget=(UserFeedsWidget) findViewById(R.id.userfeeds_widget);
		feedsWidget.setWidgetView(this);
		feedsWidget.initWidget();
		
		layout_title = (RelativeLayout) findViewById(R.id.layout_title);
		view_notif_tip = findViewById(R.id.view_notif_tip);
		return feedsWidget;
	}
	@Override
	protected void addViewAction() {
		super.addViewAction();
		setTitle(R.string.txt_usersfeeds_title);
		setLeftPic(R.drawable.img_tongzhi, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands the title bar view found in onCreateWidget to the widget's tip handler.
				feedsWidget.onTipClick(layout_title);
			}
		});
	}

	public void toWriteFedd() {
		Intent intent=new Intent(this,UserWriteFeedsActivity.class);
		// Request code 1 tags the compose screen, and its result reaches feedsWidget through
		// onActivityResult.
		startActivityForResult(intent, 1);
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		this.showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void netUnablePrompt() {
		super.netUnablePrompt();
		this.showToast(R.string.string_user_net_error);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void toDetailes(String id) {
		FeedState form=new FeedState();
		// FeedState's uid field carries the user id that DetailsActivity receives.
		form.setUid(id);
		goTo(DetailsActivity.class, form);
	}

	@Override
	public void toastMsg(String str) {
		this.showToast(str);
	}

	@Override
	public void toUserFeedDetails(String feed_id,int position) {
		Intent intent=new Intent(this,UserFeedDetailsActivity.class);
		intent.putExtra("feed_id", feed_id);
		intent.putExtra("position", position);
		// Request code 0 tags the feed detail screen, which gets the feed_id and position extras;
		// its result goes back to the widget.
		startActivityForResult(intent, 0);
	}

	@Override
	public Activity getActivity() {
		return this;
	}
	@Override
	public void toLikeList(String feed_id) {
		FeedState form=new FeedState();
		// The same uid field is reused here to carry a feed id rather than a user id.
		form.setUid(feed_id);
		goTo(FeedsLikeListActivity.class, form);
	}

	@Override
	public void checkPhoto(AlbumState form) {
		goTo(PhotoActivity.class, form);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The base class handles every result first, whatever its request code, and then the
		// widget gets it too.
		feedsWidget.handleActivityResult(requestCode, resultCode, data);
	}
	@Override
	public FeedState getDataForm() {
		// The parameter this screen was opened with must be a FeedState, otherwise the cast throws
		// ClassCastException.
		FeedState form=(FeedState) getParam();
		return form;
	}

	public void showNotify(View view){
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	@Override
	public void notifyTipGone() {
		// view_notif_tip is assigned in onCreateWidget, so the tip toggles assume that has already
		// run.
		view_notif_tip.setVisibility(View.GONE);
	}
	
	@Override
	public void notifyTipVis() {
		view_notif_tip.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void toReport(FeedState form) {
		goTo(UserReportActivity.class, form);
	}
}
