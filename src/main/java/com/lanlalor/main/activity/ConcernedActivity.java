/*
 * Hosts ConcernedWidget as the liked-me list; the widget is bound and initialised, then
 * onAfterCreate adds the back arrow and title. The launch parameter is handed to the widget as
 * VisitorPrivacy, visite opens DetailsActivity for a uid, and greeting results become the shared
 * greet toast or an error message. A result code of 100 from a launched activity closes this
 * screen too.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.activity.visitor.VisitorPrivacy;
import com.app.concernedwidget.ConcernedWidget;
import com.app.concernedwidget.ConcernedWidgetView;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;

public class ConcernedActivity extends YFBaseActivity implements ConcernedWidgetView
{
	public ConcernedWidget iwidget;

	@Override
	protected BaseWidget onCreateWidget()
	{
		iwidget = (ConcernedWidget) findViewById(R.id.concerned_widget);
		iwidget.setWidgetView(this);
		iwidget.initWidget();
		return iwidget;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState)
	{
		super.onAfterCreate(savedInstanceState);
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setTitle(R.string.usermain_likemy_txt);
	}
	@Override
	public void startRequestData()
	{
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void requestDataFinish()
	{
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void requestDataFail(String msg)
	{
		super.requestDataFail(msg);
	}

	@Override
	public void visite(String uid)
	{
		FeedState feed = new FeedState();
		feed.setUid(uid);
		goTo(DetailsActivity.class, feed);
	}

	@Override
	public VisitorPrivacy getUserFrom()
	{
		// Casts the launch parameter; a parameter of another type throws ClassCastException.
		VisitorPrivacy userFrom = (VisitorPrivacy) getParam();
		return userFrom;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any other result code is ignored, and super is not called.
		if (resultCode == 100)
		{
			finish();
		}
	}

	@Override
	public void greetSuccess(String msg) {
		showGreetToast();
	}
	
	@Override
	public void greetFial(String msg) {
		// A null or empty message falls back to the app_great_fail string.
		msg=TextUtils.isEmpty(msg)?getResString(R.string.app_great_fail):msg;
		showToast(msg);
	}
}
