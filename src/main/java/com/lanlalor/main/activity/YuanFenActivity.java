/*
 * Hosts a YuanfenWidget together with an ADWidget. onCreateWidget binds and initialises the main
 * widget, then registers the ad widget and has it load HOME-position ads. The main widget reports
 * back through YuanfenView callbacks, which hide progress and show toasts, or, on network loss,
 * reveal an error panel whose button opens network settings. netUnable keeps that panel in the
 * field v so that getDataSuccess can hide it later. netisAvailable hides the panel and restarts a
 * refresh when connectivity returns.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.activity.YFBaseActivity;
import com.app.adwidget.ADWidget;
import com.app.model.message.FeedState;
import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseWidget;
import com.app.util.SpUtil;
import com.app.yuanfen.YuanfenView;
import com.app.yuanfen.YuanfenWidget;

public class YuanFenActivity extends YFBaseActivity implements YuanfenView {

	private YuanfenWidget yuanfenWidget = null;
	private ADWidget adWidget = null;

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		if (drawable != null) {
			// 没有开启摇动换一换功能动画才播放
			if (!SpUtil.getInstance().getBoolean("shake_status"))
				drawable.start();
		}
	}

	@Override
	protected void refreshData() {
		super.refreshData();
		yuanfenWidget.startRefresh();
	}

	@Override
	protected void netisAvailable() {
		super.netisAvailable();
		View v = findViewById(R.id.network_error);
		// A refresh starts only while the error panel is showing, so getting the network back
		// while data is on screen does not reload it.
		if (v.getVisibility() == View.VISIBLE) {
			v.setVisibility(View.GONE);
			yuanfenWidget.startRefresh();
		}
	}

	@Override
	protected BaseWidget onCreateWidget() {
		yuanfenWidget = (YuanfenWidget) findViewById(R.id.widget_yuanfen);
		yuanfenWidget.setWidgetView(this);
		yuanfenWidget.getPresenter();
		yuanfenWidget.initWidget();
		adWidget = (ADWidget) findViewById(R.id.widget_ad);
		// The ad widget is registered with the base activity, but yuanfenWidget is the one
		// returned as this screen's main widget.
		registerWidget(adWidget);
		adWidget.getPresenter();
		adWidget.initWidget();
		adWidget.loadAds(ADB.ADPosition.HOME);
		return yuanfenWidget;
	}

	public void provinceChanged(String province) {
	}

	@Override
	protected void addViewAction() {
		super.addViewAction();
	}

	@Override
	public void getDataFail(String msg) {
		hideProgress();
		// A null or empty message falls back to the generic failure text.
		if (TextUtils.isEmpty(msg)) {
			showToast(R.string.app_data_fail);
		} else {
			showToast(msg);
		}
	}

	@Override
	public void getDataSuccess() {
		hideProgress();
		// v stays null until netUnable has run once, so a success that comes before any network
		// failure has no panel to hide.
		if (v != null) {
			v.setVisibility(View.GONE);
		}
	}

	@Override
	public void visite(String uid) {
		FeedState uf = new FeedState();
		uf.setUid(uid);
		goTo(DetailsActivity.class, uf);
	}

	private View v;

	@Override
	public void netUnable() {
		hideProgress();
		v = findViewById(R.id.network_error);
		v.setVisibility(View.VISIBLE);
		// Each call sets a new click listener on the button, which replaces the one set before.
		Button btnNetError = (Button) v.findViewById(R.id.btn_network_error);
		btnNetError
				.setText(R.string.net_unable_open_netsetting_onpage);
		btnNetError.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openNetSetting();
				// The parameter v shadows the field, so this line hides the clicked button rather
				// than the panel.
				v.setVisibility(View.GONE);
			}
		});
	}

	public void greetSuccess(String msg) {
		showGreetToast();
	}

	public void greetFirst(String msg) {
		showGreetToast();
	}

	public void greetFail(String msg, String uid, ImageView imgView) {
		if (TextUtils.isEmpty(msg)) {
			showToast(getResString(R.string.app_great_fail));
		} else {
			showToast(msg);
		}
		if (imgView != null) {
			Object obj = imgView.getTag();
			// An untagged image defaults to "-1", so it only matches a uid of "-1".
			String imgGreetToID = "-1";
			if (obj != null) {
				imgGreetToID = obj.toString();
			}
			// The hi image comes back only if the view is still tagged with the uid whose greeting
			// failed. For example, with tag "42" and uid "42" it is restored; with tag "7" it is
			// left as it is.
			if (imgGreetToID.equals(uid)) {
				imgView.setImageResource(R.drawable.hi);
			}
		}
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		this.showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	private AnimationDrawable drawable;

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, and showSelectProvince has an empty body in this class.
		showSelectProvince();
	}

	public void showSelectProvince() {
	}

	public void changeProvinceForActivity(String name) {
	}

	public void showNotify() {
	}

	@Override
	public Activity getActivity() {
		return this;
	}

}
