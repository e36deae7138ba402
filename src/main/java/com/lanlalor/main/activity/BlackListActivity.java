/*
 * Hosts BlackListWidget, binding and initialising it and adding the back arrow and title; the
 * widget calls back through BlackListUi. visite opens DetailsActivity for a user by wrapping the
 * uid in a FeedState, and loading start and finish show and hide a progress dialog.
 */
package com.lanlalor.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.blacklist.BlackListUi;
import com.app.blacklist.BlackListWidget;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;

public class BlackListActivity extends YFBaseActivity implements BlackListUi {
	public BlackListWidget iwidget;

	@Override
	protected BaseWidget onCreateWidget() {
		iwidget = (BlackListWidget) findViewById(R.id.blacklist_widget);
		iwidget.setWidgetView(this);
		iwidget.initWidget();

		setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BlackListActivity.this.finish();
			}
		});
		setTitle(getResources().getString(R.string.txt_top_black_list));
		return iwidget;
	}

	@Override
	public void visite(String uid) {
		FeedState feed = new FeedState();
		feed.setUid(uid);
		// DetailsActivity receives this FeedState as its parameter with only the uid set.
		goTo(DetailsActivity.class, feed);
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void requestDataFail(String msg) {
		super.requestDataFail(msg);
	}
}
