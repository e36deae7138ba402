/*
 * Hosts the avatar grid and submit button for batch greeting and serves as the presenter's view.
 * It updates its own views or passes calls on to the host screen set through setWidgetView.
 * initView reads both the host and the presenter, so setWidgetView and getPresenter must run
 * before it. initData then starts the load, and addListeners connects the submit button to
 * sending.
 */
package com.app.batchgreet;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.resources.AppResources;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

import java.text.ParseException;

public class BatchGreetWidget extends BaseWidget implements BatchGreetView {
	/**
	 * Host screen; every forwarded callback and getActivity use it, so it must be set before any
	 * of them runs.
	 */
	private BatchGreetUi batchGreetView = null;
	private BatchGreetPresenter presenter = null;

	private TextView tipText = null;
	private ImageButton submitButton = null;
	private GridView greetGrid = null;

	private BatchGreetAdapter greetAdapter = null;

	public BatchGreetWidget(Context context) {
		super(context);
	}

	public BatchGreetWidget(Context context, AttributeSet set) {
		super(context, set);
	}

	public BatchGreetWidget(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
	}

	@Override
	protected void initView() {
		setContentView(AppResources.Layout.batch_greet_widget);

		tipText = (TextView) findViewById(AppResources.Id.txt_batch_greet_tip);
		submitButton = (ImageButton) findViewById(AppResources.Id.btn_widget_batch_greet_submit);
		greetGrid = (GridView) findViewById(AppResources.Id.gridview_wdiget_batch_greet);

		// The adapter keeps this presenter reference, so getPresenter must already have created
		// the presenter by this point.
		greetAdapter = new BatchGreetAdapter(batchGreetView.getActivity(),
				presenter, greetGrid);
		greetGrid.setAdapter(greetAdapter);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		batchGreetView = (BatchGreetUi) iview;
	}

	@Override
	protected void initData() {
		// The load is asynchronous; the grid shows no cells until the presenter calls refreshList.
		presenter.loadUsers();
	}

	@Override
	protected void addListeners() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// A ParseException comes from the meeting-skip time check after sending; it is
					// printed and the click otherwise ends.
					presenter.sendGreetings();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		// Created lazily once; later calls return the same instance, which the adapter also holds.
		if (presenter == null)
			presenter = new BatchGreetPresenter(this);
		return presenter;
	}

	@Override
	public void netUnable() {
		batchGreetView.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		batchGreetView.netUnablePrompt();
	}

	@Override
	public void startRequestData() {
		batchGreetView.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		batchGreetView.requestDataFinish();
	}

	@Override
	public void requestDataFail(String errMsg) {
		batchGreetView.requestDataFail(errMsg);
	}

	@Override
	public void refreshList() {
		greetAdapter.refresh();
	}

	@Override
	public void showMaleTip() {
		tipText.setText(AppResources.StringRes.batch_greet_tip_male);
	}

	@Override
	public void showFemaleTip() {
		tipText.setText(AppResources.StringRes.batch_greet_tip_male);
	}

	@Override
	public void showSexWarning(int sex) {
		if (sex == 1) {
			showToastss(getContext().getString(AppResources.StringRes.batch_greet_must_one_male));
		}else{
			showToastss(getContext().getString(AppResources.StringRes.batch_greet_must_one_male));
		}
	}

	@Override
	public void showToastss(String text) {
		batchGreetView.showToastss(text);
	}

	@Override
	public void toMain() {
		batchGreetView.toMain();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves key events unhandled here so they pass on.
		return false;
	}

	@Override
	public void showBatchGreetToasts() {
		batchGreetView.showBatchGreetToasts();
	}

	/**
	 * Does not send anything: it only runs finishGreeting, which saves the time, goes to the main
	 * screen and runs the meeting-skip check.
	 */
	public void sendGreetings() {
		try {
			presenter.finishGreeting();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public Activity getActivity() {
		return batchGreetView.getActivity();
	}


}
