/*
 * Fetches pages of followers through UserService, drives a ConcernedListView with the results, and
 * sends greetings to single users. loadFollowers reports start and finish to the view, then stores
 * a non-empty page in followersData. ConcernedListAdapter.refreshData reads that page, and
 * onLoadEmpty passes it back for the next request. All greetings share one lazily built callback
 * and a uid-to-View map: greetUser fills the map, and replies empty it.
 */
package com.app.concernedwidget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.InputView;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.FollowersP;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.FollowerB;
import com.app.ui.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * Title: ConcernedPresenter.java
 * 
 * Description: 谁偷窥了我的Presenter
 */
public class ConcernedPresenter extends BasePresenter {

	private ConcernedListView view;
	private UserService model;
	private UserDetailP userDetail;
	private Handler handler;
	/**
	 * 打招呼最大个数
	 */
	private final int maxGreetCount = 3;
	/**
	 * Counts successful greets; only the first maxGreetCount successes show the server's message.
	 */
	private int greetCount = 0;

	private HashMap<String, View> greetViews = null;

	private DataCallback<GreetP> greetCallback = null;

	private List<FollowerB> followers;
	private FollowersP followersData;

	public ConcernedPresenter(ConcernedListView view) {
		this.view = view;
		model = ServiceLocator.getUserService();
		userDetail = model.getCurrentUser();
		// Handler() binds to the looper of the thread that builds the presenter. Messages sent to
		// it therefore run requestDataFinish on that thread, on a later loop pass.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					view.requestDataFinish();
				}
			}
		};
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void destroy() {

	}

	public InputView getFollowerLoader() {
		return getService().getInputView();
	}

	/**
	 * data goes straight to getFollowersPage: null from loadFirstPage, or the last stored page
	 * from onLoadEmpty.
	 */
	public void loadFollowers(FollowersP data) {
		view.startRequestData();
		model.getFollowersPage(data, new DataCallback<FollowersP>() {

			@Override
			public void dataCallback(FollowersP data) {
				handleFollowers(data);
			}

			public void handleFollowers(FollowersP data) {
				// The view hears requestDataFinish before the response is checked, so the refresh
				// ends on every reply that arrives here.
				view.requestDataFinish();
				if (handleResponse(data, false)) {
					// Code -2 opens the VIP page, 0 with users shows the list, 0 with no users shows
					// the empty state, and any other code reports failure.
					if (data.getError_code() == -2) {
						Log.i("val", data.getError_reason());
						getFollowerLoader().openVipProducts();
					} else if (data.getError_code() == 0) {
						if(data.getUsers().size() > 0){
							// Only a non-empty page replaces followersData, so an empty later page
							// keeps the old page and list.
							followersData = data;
							 followers = followersData.getUsers();
							view.updateVipView(true);
						}else{
							view.showNoConcerned();
						}
					} else {
						view.requestDataFail(data.getError_reason());
					}
				}
			}
		});
	}

	public void loadFirstPage() {
		loadFollowers(null);
	}

	/**
	 * Example: current_page 3 of total_page 3 posts message 0, which only ends the refresh, while
	 * page 2 of 3 requests again with the stored page. Before any non-empty page arrives,
	 * followersData is null and the first page is requested.
	 */
	public void onLoadEmpty() {
		// 当前页数等于总页数，不加载
		if (followersData != null
				&& followersData.getCurrent_page() == followersData
						.getTotal_page())
			handler.sendEmptyMessage(0);
		else
			loadFollowers(followersData);
	}
	
	 /**
     * 没有偷窥我的
     */
	public void showNoConcerned(){
		view.onLoadEmpty();
	}
	
	public void onVisit(String uid){
		view.visite(uid);
	}
	
	
	public FollowersP getFollowersData(){
		return followersData;
	}
	
	/**
	 * Title: greetUser Description: 问候用户
	 * 
	 * @param uid
	 */
	public void greetUser(String uid, View currentView) {
		// The same callback object serves every greet, so it is created only on the first call.
		initGreetCallback();
		if (greetViews == null) {
			greetViews = new HashMap<String, View>();
		}
		// A second greet to the same uid before its reply replaces the stored view.
		greetViews.put(uid, currentView);
		model.greetUser(uid, "search", greetCallback);
	}

	/**
	 * Title: initGreetCallback Description:初始化打招呼
	 */
	private void initGreetCallback() {
		if (greetCallback == null) {
			greetCallback = new DataCallback<GreetP>() {

				@Override
				public void dataCallback(GreetP obj) {
					handleGreet(obj);
				}

				public void handleGreet(GreetP obj) {
					// A null reply is reported as no network only when hasCachedData returns
					// false.
					if (obj == null) {
						if (!hasCachedData()) {
							view.netUnablePrompt();
						}
					} else {
						// The reply's uid clears that user's entry whether or not the greet
						// succeeded.
						removeGreetView(obj.getUid());
						if (obj.getError() == obj.ErrorNone) {
							// Example: with maxGreetCount 3, the first three successes pass
							// error_reason to the view and the fourth passes an empty string.
							if (greetCount < maxGreetCount) {
								greetCount++;
								view.greetSuccess(obj.getError_reason());
							}else{
								view.greetSuccess("");
							}
						} else {
							view.greetFial(obj.getError_reason());
						}

					}

				}
			};

		}
	}

	/**
	 * Title: removeGreetView Description:移除已打招呼 投后即焚
	 * 
	 * @param index
	 * @return
	 */
	private View removeGreetView(String index) {
		// Returns the removed view, or null when that uid had none; handleGreet ignores the
		// result.
		Object obj = greetViews.remove(index);
		if (obj != null) {
			return (View) obj;
		}
		return null;
	}

	
}
