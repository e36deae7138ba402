/*
 * Lists received gifts through a GiftReceiveWidget and gives it two ways out: the gift shop for a
 * user id, and the account-info screen opened with a null parameter. The title and back button are
 * set after creation, and a progress dialog covers each request.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.giftreceive.GiftReceiveNavigator;
import com.app.giftreceive.GiftReceiveWidget;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;

public class GiftReceviceActivity extends YFBaseActivity implements
		GiftReceiveNavigator {

	GiftReceiveWidget widget;

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		this.setTitle(R.string.usermain_mygift_txt);
		this.showLeftBack(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (GiftReceiveWidget) findViewById(R.id.widget_giftreceive);
		widget.setWidgetView(this); // 绑定View...
		widget.initWidget(); // 初始化Widget...
		return widget;
	}

	@Override
	public void goGiftShop(String uid) {
		FeedState form = new FeedState();
		// The uid is the same field that GiftShopActivity's getParamForm reads back.
		form.setUid(uid);
		goTo(GiftShopActivity.class, form);
	}

	@Override
	public void toUserAccountInfo() {
		goTo(UserAccountsInfoActivity.class, null);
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
}
