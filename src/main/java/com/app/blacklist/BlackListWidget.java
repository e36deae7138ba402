/*
 * Pull-to-refresh screen for the block list that serves as the presenter's view and forwards
 * loading and network callbacks to the host screen set through setWidgetView. The first load and
 * pull-down both go through adapter.refresh, and pull-up goes through adapter.loadMore; the
 * adapter sends these on to the presenter's page loads. Each finished or failed request calls
 * onRefreshComplete so the pull indicator stops.
 */
package com.app.blacklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.activity.image.BasePresenter;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BlackListWidget extends BaseWidget implements BlackListView {

	private BlackListUi blackListView;
	private BlackListPresenter presenter;
	private PullToRefreshListView listView;
	private BlackListAdapter adapter;
	private ImageView errorImage;
	
	public BlackListWidget(Context context) {
		super(context);
	}
	
	public BlackListWidget(Context context, AttributeSet set) {
		super(context, set);
	}
	
	public BlackListWidget(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
	}
	
	@Override
	protected void addListeners() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadMore();
				
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		if (null == presenter)
			presenter = new BlackListPresenter(this);
		return presenter;
	}

	@Override
	protected void initData() {
		adapter.refresh();
	}

	@Override
	protected void initView() {
		setContentView(R2.Layout.widget_blacklist);
		// initView uses the host and the presenter, so setWidgetView and getPresenter must have
		// run before it.
		blackListView.startRequestData();
		listView = (PullToRefreshListView) findViewById(R2.Id.listview_blacklist);
		// BOTH turns on pull-down and pull-up, feeding the two listener methods set in
		// addListeners.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// The adapter works on the inner ListView that the pull-to-refresh wrapper holds.
		adapter = new BlackListAdapter(listView.getRefreshableView(), getContext(), presenter);
		listView.setAdapter(adapter);
		errorImage = (ImageView) findViewById(R2.Id.iv_error_bg);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.blackListView = (BlackListUi) iview;
	}

	@Override
	public void netUnable() {
		blackListView.netUnable();
	}

	@Override
	public void netUnablePrompt() {
		blackListView.netUnablePrompt();
	}

	@Override
	public void requestDataFail(String errMsg) {
		blackListView.requestDataFail(errMsg);
		// The pull indicator is stopped on failure as well as on success.
		listView.onRefreshComplete();
	}

	@Override
	public void requestDataFinish() {
		blackListView.requestDataFinish();
		listView.onRefreshComplete();
	}

	@Override
	public void startRequestData() {
		blackListView.startRequestData();
	}

	@Override
	public void showResult(boolean result) {
		// True hides the error image and copies the new page into the adapter; false shows the
		// error image and stops the pull indicator.
		if (result) {
			blackListView.requestDataFinish();
			errorImage.setVisibility(View.GONE);
			adapter.refreshData();
		}else{
			errorImage.setVisibility(View.VISIBLE);
			listView.onRefreshComplete();
		}
	}

	@Override
	public void visite(String uid) {
		blackListView.visite(uid);
	}

	@Override
	public void removeItem(int position) {
		adapter.removeItem(position);
		// Redraws the list after the row is removed from the adapter's data.
		adapter.notifyDataSetChanged();
	}
}
