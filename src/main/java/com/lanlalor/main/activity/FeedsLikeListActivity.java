/*
 * Shows the list of users who liked a feed, with the list logic in a LikeListWidget that calls
 * back here. The feed arrives as the FeedState parameter this screen was opened with and is
 * returned to the widget from getForm. Tapping a user opens DetailsActivity with that user's id in
 * a new FeedState. A progress dialog covers each request, and network failures show a toast.
 */
package com.lanlalor.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.feedslikelist.widget.LikeListActivityView;
import com.app.feedslikelist.widget.LikeListWidget;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;

public class FeedsLikeListActivity extends YFBaseActivity implements
		LikeListActivityView {
	private LikeListWidget listWidget = null;

	@Override
	protected BaseWidget onCreateWidget() {
		listWidget = (LikeListWidget) findViewById(R.id.likelistwidget);
		listWidget.setWidgetView(this);
		listWidget.initWidget();
		return listWidget;
	}

	@Override
	protected void addViewAction() {
		// The title and back arrow are set after the base class's view setup, and the arrow simply
		// finishes this screen.
		super.addViewAction();
		setTitle(R.string.txt_likelist_title);
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FeedsLikeListActivity.this.finish();
			}
		});
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void netUnablePrompt() {
		super.netUnablePrompt();
		showToast(R.string.string_user_net_error);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public FeedState getForm() {
		FeedState form = (FeedState) getParam();
		return form;
	}

	@Override
	public void toUsersDetails(String id) {
		FeedState form = new FeedState();
		form.setUid(id);
		goTo(DetailsActivity.class, form);
	}

	@Override
	public void toastMsg(String str) {
		showToast(str);
	}
}
