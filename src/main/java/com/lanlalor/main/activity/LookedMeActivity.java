/*
 * Shows the users who viewed a profile through a LookedWidget. The widget reads its VisitorPrivacy
 * parameter via getUserFrom and calls back here for progress, toasts and greeting results. A
 * greeting failure with an empty message falls back to the app_great_fail string.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.activity.visitor.VisitorPrivacy;
import com.app.lookedmewidget.LookedHostView;
import com.app.lookedmewidget.LookedWidget;
import com.app.ui.BaseWidget;

public class LookedMeActivity extends YFBaseActivity implements
		LookedHostView {
	public LookedWidget iwidget;

	@Override
	protected BaseWidget onCreateWidget() {
		iwidget = (LookedWidget) findViewById(R.id.looked_widget);
		iwidget.setWidgetView(this);
		iwidget.initWidget();
		return iwidget;
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setTitle(R.string.looked_title);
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
	public void requestDataFail(String assertMsg) {
		super.requestDataFail(assertMsg);
	}

	@Override
	public void shoeToast(String string) {
		showToast(string);
	}

	@Override
	public VisitorPrivacy getUserFrom() {
		// Casts the parameter the screen was opened with: null comes back as null, and any other
		// type throws ClassCastException.
		VisitorPrivacy userFrom = (VisitorPrivacy) getParam();
		return userFrom;
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 100 from a screen started here also closes this one, and other results
		// are ignored.
		if (resultCode == 100) {
			finish();
		}
	}

	@Override
	public void greetSuccess(String msg) {
		showGreetToast();
	}

	@Override
	public void greetFail(String msg) {
		showToast(TextUtils.isEmpty(msg) ? getResString(R.string.app_great_fail) : msg);
	}
}
