/*
 * Hosts the gift shop in a GiftShopWidget, which reads its target from the FeedState parameter and
 * can close the screen through onFinish.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.giftwidget.GiftHostView;
import com.app.giftwidget.GiftShopWidget;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;

public class GiftShopActivity extends YFBaseActivity implements GiftHostView {

	GiftShopWidget widget;
	
	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		this.setTitle(R.string.title_gifyshop_txt);
		this.showLeftBack(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (GiftShopWidget) findViewById(R.id.widget_giftshop);
		widget.setWidgetView(this); // 绑定View...
		widget.initWidget(); // 初始化Widget...
		return widget;
	}

	@Override
	public FeedState getParamForm() {
		FeedState form = (FeedState) getParam();
		// With no parameter the screen is scheduled to close, yet null is still returned, so the
		// caller still receives null and has to handle it.
		if(form==null){
			finish();
		}
		return form;
	}

	@Override
	public void onFinish() {
		finish();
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
