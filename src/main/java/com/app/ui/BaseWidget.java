package com.app.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.app.activity.image.BasePresenter;

/**
 * A screen's content as a view: the activity finds it in its layout, hands it the screen
 * (setWidgetView), then calls initWidget, which creates its presenter, inflates the widget's own layout
 * (initView), loads its data (initData) and attaches its listeners (addListeners). The activity forwards its
 * lifecycle to each widget.
 */
public abstract class BaseWidget extends FrameLayout implements BaseView {

	public BaseWidget(Context context) {
		super(context);
	}

	public BaseWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public abstract BasePresenter getPresenter();

	public void setWidgetView(BaseView view) {
	}

	public void initWidget() {
		getPresenter();
		initView();
		initData();
		addListeners();
	}

	protected void initView() {
	}

	protected void initData() {
	}

	protected void addListeners() {
	}

	/** Inflates the layout into this widget. */
	public void setContentView(int layoutId) {
		LayoutInflater.from(getContext()).inflate(layoutId, this, true);
	}

	public String getResString(int resId) {
		return getContext().getString(resId);
	}

	public void showToast(String msg) {
		Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	/** The screen is gone: its presenter, if it has one, leaves what it registered with. */
	public void onDestroy() {
		BasePresenter presenter = getPresenter();
		if (presenter != null) {
			presenter.destroy();
		}
	}

	public void onNewIntent(Intent intent) {
	}

	/** The screen may go on (a dialog or an ad is done). */
	public void onContinue() {
	}

	@Override
	public void startRequestData() {
	}

	@Override
	public void requestDataFinish() {
	}

	@Override
	public void requestDataFail(String content) {
	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}
}
