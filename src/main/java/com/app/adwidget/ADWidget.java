/*
 * Widget that hosts the ad carousel and binds it to the shared ADPresenter. getPresenter attaches
 * this widget to the singleton, initView builds the carousel and its adapter, and ad lists come
 * back through showAds. onResume and onPause start and stop the carousel's timed scrolling, while
 * the network and lifecycle callbacks are left empty.
 */
package com.app.adwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.adapter.HotPosterViewPagerAdapter;
import com.app.activity.image.BasePresenter;
import com.app.model.protocol.bean.ADB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.lib.download.ResourceIds;

import java.util.List;

/**
 * 
 * @Description 占位View,在此View中调用View的具体显示跟隐藏
 * 
 */
public class ADWidget extends BaseWidget implements ADView {
	public ADWidget(Context context) {
		super(context);
	}

	public ADWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ADWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private ADPresenter presenter = null;

	/**
	 * True from a resume that started auto-scroll until the next pause.
	 */
	private boolean loaded = false;

	private HotPosterView_line adView;

	private HotPosterViewPagerAdapter adapter;

	private ADB.ADPosition position = null;

	@Override
	protected void initView() {
		setContentView(ResourceIds.LayoutIds.widget_ad);
		adView = (HotPosterView_line) findViewById(ResourceIds.ViewIds.adview);
		// Reads the presenter field directly, so getPresenter must have run before initView.
		this.presenter.initContext(getContext());
		adapter = new HotPosterViewPagerAdapter(getContext(), presenter);
		adView.setAdapter(adapter);
	}

	@Override
	public void setWidgetView(BaseView iview) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = ADPresenter.getInstance();
			presenter.attachView(this);
		}
		return presenter;
	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void startRequestData() {

	}

	@Override
	public void requestDataFinish() {

	}

	@Override
	public void requestDataFail(String e) {

	}

	/**
	 * 调用 ADPresenter的loadAds 返回值为showAds
	 */
	public void loadAds(ADB.ADPosition position) {
		// The position is kept so onResume can reload the same slot later.
		this.position = position;
		// The presenter answers at once by calling showAds on whichever view it has attached,
		// which getPresenter set to this widget.
		presenter.loadAds(position);
	}

	@Override
	public void hide() {
		// GONE rather than INVISIBLE, so the hidden widget takes no layout space.
		this.setVisibility(View.GONE);
	}

	@Override
	public void showAds(List<ADB> ad) {
		// 1.务必在setAds前
		adapter.reset();
		// 2.setAds
		adView.setAds(ad);
	}

	@Override
	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The loaded flag makes auto-scroll start once per resume/pause cycle. Ads are refetched
		// only when the adapter is empty.
		if (!loaded) {
			loaded = true;
			if (adapter.getCount() == 0) {
				// Reattaches this widget because another widget may have taken the shared
				// presenter in the meantime.
				presenter.attachView(this);
				presenter.loadAds(position);
			}
			adView.startAutoScroll();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the pending scroll. Clearing loaded lets the next onResume restart it.
		adView.pause();
		loaded = false;
	}

}
