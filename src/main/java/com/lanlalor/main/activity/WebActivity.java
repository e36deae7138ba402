/*
 * Hosts a WebWidget with an error panel and a refresh path. A loading indicator goes up at
 * creation, and webError swaps the page for the network-error panel. Both the panel's button and
 * the title bar's refresh action undo that swap and reload. getForm exposes the WebViewState this
 * screen was opened with. Back first goes to the widget and otherwise finishes it, and activity
 * results are offered to WebPayHelper before the base class.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.app.activity.YFBaseActivity;
import com.app.billing.WebPayHelper;
import com.app.model.message.WebViewState;
import com.app.ui.BaseWidget;
import com.app.webwidget.WebPageView;
import com.app.webwidget.WebWidget;

public class WebActivity extends YFBaseActivity implements WebPageView {

	private WebWidget webWidget = null;
	private View netErrorView = null;
	private Button btnRefresh = null;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		netErrorView = findViewById(R.id.network_error);
		btnRefresh = (Button) findViewById(R.id.btn_network_error);
		// The indicator stays visible until something hides it, and within this class only
		// webError does so.
		showProgress(getResString(R.string.app_data_loading));
	}

	@Override
	protected BaseWidget onCreateWidget() {
		webWidget = (WebWidget) findViewById(R.id.widget_web);
		webWidget.initWidget(this, "", true);
		return webWidget;
	}

	@Override
	protected void addViewAction() {
		super.addViewAction();
		btnRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refresh();
			}
		});
		showLeftBack(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back arrow reuses the key handler with a null event, so the arrow and the
				// hardware back key behave the same way.
				onKeyDown(KeyEvent.KEYCODE_BACK, null);
			}
		});
		showRightRefresh(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refresh();
			}
		});
	}

	private void refresh() {
		// Reverses the view swap made by webError before reloading the page.
		netErrorView.setVisibility(View.GONE);
		webWidget.setVisibility(View.VISIBLE);
		webWidget.reload();
	}

	@Override
	public WebViewState getForm() {
		return (WebViewState) getParam();
	}

	@Override
	public void webError() {
		netErrorView.setVisibility(View.VISIBLE);
		webWidget.setVisibility(View.GONE);
		hideProgress();
	}

	@Override
	public void title(String title) {
		setTitle(title);
	}

	/** A Google Play purchase's answer goes to its payment (WebPayHelper); the rest as before. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!WebPayHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean back = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The widget gets the first chance at back. If it returns false, the widget is
			// finished instead, and the key is still reported as handled.
			back = webWidget.onKeyDown(keyCode, event);
			if (!back) {
				webWidget.finish();
				back = true;
			}

		}
		// Any key other than back returns false here and never reaches super.onKeyDown.
		return back;
	}

}
