/*
 * Hosts the pull-to-refresh list of users who liked a feed and wires the presenter, adapter and
 * host screen together. Pulling down or up goes through the adapter to the presenter's first-page
 * or next-page load. The presenter reports back through the view methods here, and each of them
 * ends the list's refresh animation and mostly forwards to the host. A successful load posts a
 * message to a Handler, which makes the adapter re-read the presenter's stored page. initView
 * needs setWidgetView to have run first, because it reads the uid from the host's form.
 */
package com.app.feedslikelist.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ListView;

import com.app.activity.image.BasePresenter;
import com.app.model.message.FeedState;
import com.app.res2.ResourceIds.ResColor;
import com.app.res2.ResourceIds.ResId;
import com.app.res2.ResourceIds.ResLayout;
import com.app.res2.ResourceIds.ResString;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LikeListWidget extends BaseWidget implements LikeListWidgetView {

	private LikeListActivityView activityView = null;
	
	private LikeUsersAdapter adapter = null;
	private LikeListPresenter presenter = null;
	
	private PullToRefreshListView listView = null;

	
	public LikeListWidget(Context context) {
		super(context);
	}

	public LikeListWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LikeListWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void initView() {
		setContentView(ResLayout.widget_likelist);
		
		listView = (PullToRefreshListView) findViewById(ResId.prl_feedslike);
		// BOTH enables pull-down refresh and pull-up load-more, and addListeners handles both.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setShowIndicator(false);
		listView.getRefreshableView().setSelector(ResColor.transparent);
		
		// Calling getPresenter here creates the presenter field that the first load below uses.
		// The host form's uid is the id the adapter passes to every later page load.
		adapter = new LikeUsersAdapter(listView.getRefreshableView(), getContext(), (LikeListPresenter) getPresenter(), activityView.getForm().getUid()) {

			@Override
			public void onAvatarClick(String userid) {
				activityView.toUsersDetails(userid);
			}
		};
		
		listView.setAdapter(adapter);
		
		//刷新
		presenter.loadFirstPage(activityView.getForm().getUid());
	}
	
	@Override
	public void setWidgetView(BaseView view) {
		this.activityView = (LikeListActivityView) view;
	}

	@Override
	protected void initData() {		
	}

	/**
	 * getDataSuccess sends what 1, which refills the adapter from the presenter's latest page;
	 * other codes are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1://刷新
				adapter.refreshData();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void addListeners() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();//刷新第一页
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.loadMore();//滚动到底部加载下一页
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		// The presenter is created lazily, only once, so this widget and the adapter share it and
		// its stored page.
		if(presenter == null){
			presenter = new LikeListPresenter(this);
		}
		return presenter;
	}
	
	
	@Override
	public void netUnable() {
		activityView.netUnable();
		listView.onRefreshComplete();
	}

	@Override
	public void netUnablePrompt() {
		activityView.netUnablePrompt();
		listView.onRefreshComplete();
	}

	@Override
	public void startRequestData() {
		activityView.startRequestData();
		// The refresh indicator is closed when a request starts as well as when it finishes.
		listView.onRefreshComplete();
	}

	@Override
	public void requestDataFinish() {
		activityView.requestDataFinish();
		listView.onRefreshComplete();
	}

	@Override
	public void requestDataFail(String arg0) {
		activityView.requestDataFail(arg0);
		listView.onRefreshComplete();
	}

	@Override
	public void getDataSuccess() {
		listView.onRefreshComplete();
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	@Override
	public FeedState getForm() {
		return activityView.getForm();
	}

	@Override
	public void toUsersDetails(String uid) {
		activityView.toUsersDetails(uid);
	}

	/**
	 * Called when the last page is already loaded: no request is made, and the no-data string is
	 * shown as a toast.
	 */
	@Override
	public void showEmpty() {
		listView.onRefreshComplete();
		activityView.toastMsg(getContext().getString(ResString.souyuan_no_data));
	}

	@Override
	public void toastMsg(String msg) {
		activityView.toastMsg(msg);
	}
	

}
