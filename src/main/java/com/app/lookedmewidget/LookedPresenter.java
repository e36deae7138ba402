/*
 * Loads the pages of users who viewed the current user and sends greetings, reporting results to a
 * LookedView. requestVisitors shows progress and asks UserService for visitors, passing the
 * previous response or null for the first page. On success it stores that response, which
 * loadNextPage uses to detect the last page and the list adapter reads for its rows. greetWithView
 * remembers the pressed button by user id. One shared callback handles every greet reply, dropping
 * that entry and reporting success or failure.
 */
package com.app.lookedmewidget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.InputView;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.VisitorsP;
import com.app.model.protocol.bean.VisitorB;
import com.app.ui.BaseView;

import java.util.HashMap;
import java.util.List;

public class LookedPresenter extends BasePresenter{
	private LookedView view;
	private UserService dataManager;
	private UserDetailP currentUser;
	private List<VisitorB> users;
	private Handler handler;
	/**
	 * 最多打招呼三次
	 */
	private final int maxGreets = 3;
	/**
	 * 打招呼成功次数
	 */
	private int greetCount = 0;
	private DataCallback<GreetP> greetCallback = null;
	/**
	 * Greet buttons keyed by user id, created on the first greet; a second greet to the same id
	 * before its reply replaces the stored button.
	 */
	private HashMap<String, View> pendingViews = null;
	private VisitorsP visitorsData;
	private boolean loading = false;
	
	public LookedPresenter(LookedView view) {
		this.view = view;
		dataManager = ServiceLocator.getUserService();
		currentUser = dataManager.getCurrentUser();
		
		// Built without a Looper, so messages are handled on the looper of the thread that creates
		// the presenter.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 0: 已是最后一页，停止刷新
				if (0 == msg.what) {
					view.stopRefresh();
				}
			}
		};
	}
	
	 public InputView getRequestManager(){
		 return getService().getInputView();
	 }
	 
	 
	 @Override
	 public BaseView getView() {
			return view;
	}
	 
	 @Override
	public void destroy() {}
	
	/**
	 * 获到用户数量
	 * @return
	 */
	public int getUserCount(){
		return null == users? 0 : users.size();
	}
	
	/**
	 * 打招呼
	 * @param userId 打招呼收信人id
	 */
	public void greetUser(String userId){
		view.greetUser(userId);
	}
	
	/**
	 * 请求第一页
	 */
	public void loadFirstPage(){
		requestVisitors(null);
	}
	
	/**
	 * 继续加载下一页
	 */
	public void loadNextPage(){
		// Stops when the stored response is on its last page, for example current 3 of total 3.
		// Before any response arrives, visitorsData is null and this falls through to a first-page
		// request.
		if (null != visitorsData && visitorsData.getCurrent_page() == visitorsData.getTotal_page()) {
			handler.sendEmptyMessage(0);
		} else {
			requestVisitors(visitorsData);
		}
	}
	/** 
	 * 请求获取看过我的人
	 */
	public void requestVisitors(final VisitorsP visitorsP) {	
		view.startRequestData();
		dataManager.getVisitors(visitorsP,new DataCallback<VisitorsP>() {
			@Override
			public void dataCallback(
					final VisitorsP object) {
				handleVisitors(object);
			}
			
			public void handleVisitors(
					final VisitorsP object) {
				view.requestDataFinish();
				// Nothing below runs unless handleResponse accepts the response.
				if(handleResponse(object, false)){
					// Error code -2 opens the VIP page; nothing else is shown.
					if(object.getError_code()==-2){
						getRequestManager().openVipProducts();
						return;
					}
					if(object.getError_code()==0){
						// Only a non-empty result replaces the stored response; an empty one keeps
						// the earlier data and shows the empty state.
						if(object.getUsers().size()>0){
							visitorsData = object;
							// users is taken from this response, so getUserCount counts whatever
							// list this response carries.
							users = visitorsData.getUsers();
							view.showVipState(true);
						}else{
							view.showNoVisitors();
						}
					}else{
						view.requestDataFail(object.getError_reason());
					}
				
				}
				
			}
		});
	}
	/**
	 * 获得看过我的人列表
	 * @return
	 */
	public VisitorsP getVisitorsData(){
		return visitorsData;
	}
	/** 
	 * 请求打招呼
	 * @param userId
	 */
	public void greetWithView(String userId, View greetButton) {
		// One callback serves every greet; replies are matched back to buttons by the uid they
		// carry.
		initGreetCallback();
		
		if (null == pendingViews) {
			pendingViews = new HashMap<String, View>();
		}
		pendingViews.put(userId, greetButton);
		dataManager.greetUser(userId, "search",greetCallback);
	}
	
	
	private  void initGreetCallback() {
		if(null == greetCallback){
			greetCallback = new DataCallback<GreetP>() {
					@Override
				public void dataCallback(
						GreetP object) {
					handleGreet(object);
				}
				public void handleGreet(
						GreetP object) {		
					// A null reply shows only a toast when cached data exists, otherwise the
					// no-network prompt.
					if(object == null){
						if(hasCachedData()){
							view.shoeToast("");
						}else{
							view.netUnablePrompt();
						}
					}else {	
						// Drops the pending button for this uid before reporting the outcome.
						takePendingView(object.getUid());
						if(object.getError() == object.ErrorNone){
							// greetCount stops at maxGreets, so a fourth success leaves it at 3,
							// yet every success is still reported to the view.
							if (greetCount < maxGreets) {
								++greetCount;
								view.greetSuccess(object.getError_reason());
							} else {
								view.greetSuccess(object.getError_reason());
							}
						}else{
							view.greetFail(object.getError_reason());
						}
					}
				}
			};
		}
	}
	/**
	 * 根据userId ,取出View
	 * @param userId
	 * @return
	 */
	private  View takePendingView(String userId) {
		View v = null;
		// pendingViews exists here because greetWithView creates it before sending any request.
		Object btn = pendingViews.remove(userId);
		if (btn != null) {
			v = (View) btn;
		}
		return v;
	}
}
