/*
 * Drives a user-search screen: setters build up the search criteria, pages of users are requested
 * through the user service, and callbacks report each outcome back to the view. The users callback
 * keeps the latest page in usersData, merges advertising entries into its user list at their
 * position indexes, and picks among the view's no-data, success, failure and network-failure
 * calls. A greet stores the tapped view under the uid in viewCache until the greet result arrives
 * and removes it. The constructor registers for message notifications and destroy unregisters and
 * clears the view cache, so destroy must be called once the screen is gone.
 */
package com.app.souyuan;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.bean.SearchB;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.SearchOptionB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.AdvertisingsB;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.model.protocol.bean.UserSimpleB.SearchInfoType;
import com.app.msg.MessageManager;
import com.app.msg.NotifyListener;
import com.app.ui.BaseView;
import com.app.widget.DialogHelper;

import java.util.HashMap;
import java.util.List;

public class SearchPresenter extends BasePresenter implements NotifyListener {

	private UserService requestManager = null;
	private UsersP usersData = null;
	private SouyuanView view = null;
	private DataCallback<UsersP> usersCallback = null;
	private DataCallback<GreetP> greetCallback = null;
	private DataCallback<SearchOptionB> searchOptionCallback = null;

	private SearchB searchCriteria = null;
	private HashMap<String, View> viewCache = null;

	
	/**
	 * Limit for greetCount: with 3, the first three successful greets are reported through
	 * greetFirst and every later one through greetSuccess.
	 */
	private final int pageSize = 3;
	private int greetCount = 0;

	public SearchPresenter(SouyuanView view) {
		this.view = view;
		initUsersCallback();
		requestManager = ServiceLocator.getUserService();
		// Read once at construction; onAdClick appends this user's sid to ad URLs.
		userDetail=requestManager.getCurrentUser();
		MessageManager.getInstance().addNotifyListener(this);
		
		// The no-argument Handler binds to the constructing thread's Looper; a message with what 0
		// tells the view that a request finished.
		handler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				if(msg.what==0){//刷新行动
					view.requestDataFinish();
				}
			}
		};
	}
	
	
	
	@Override
	public void destroy() {
		MessageManager.getInstance().removeNotifyListener(this);
		clearViewCache();
	}
	
	public UsersP getUsers() {
		return usersData;
	}
	
	
	private void initGreetCallback() {
		if(greetCallback == null){
			greetCallback = new DataCallback() {
				@Override
	            public void dataCallback(Object obj){
	            	onGreetResult((GreetP)obj);
	            }
				public void onGreetResult(GreetP obj) {
					// A null result means no response; the view gets greetFail when hasCachedData
					// reports data, otherwise a network prompt.
					if(obj == null) {
						if(hasCachedData()){
							view.greetFail("");
						}else{
							view.netUnablePrompt();
						}	
					}else {
						// The stored view is removed before the error check, so the cache entry is
						// dropped on success and failure alike; only failure passes it to the
						// view.
						View v = popView(obj.getUid());
						if(obj.getError() == obj.ErrorNone) {
							if(greetCount < pageSize) {
								greetCount++;
								view.greetFirst(obj.getError_reason());
							}else {
								view.greetSuccess(obj.getError_reason());
							}
						}else {
							view.onGreetFailed(obj.getError_reason(), obj.getUid(), v);
						}						
					}
				}
			};
		}
	}

	private void initUsersCallback() {
		usersCallback = new DataCallback() {
		
			@Override
		    public void dataCallback(Object obj){
				onUsersResult((UsersP)obj);
			}
			public void onUsersResult(UsersP obj) {
				if(obj == null) {
					if(hasCachedData()){
						view.getDataFail("");
					}else{
						// 当usersData为null，网络出现异常，显示网络异常界面
						if (usersData == null) {
							view.netUnable();
						} else {
							view.netUnablePrompt();
						}
					}	
				}else {
					if(obj.getError() == obj.ErrorNone) {
						// The new page replaces usersData entirely; loadNextPage passes it back so
						// the service can read its page numbers.
						usersData=obj;
						if (usersData.getUsers() == null || usersData.getUsers().size() == 0) {
							view.showNoData();
						} else {
							if(obj.getAdvertisings()!=null && obj.getUsers()!=null){
								List<AdvertisingsB> list=obj.getAdvertisings();
								for(int i=0;i<list.size();i++){
									UserSimpleB simpleB=new UserSimpleB();
									AdvertisingsB adv=list.get(i);
									simpleB.setImage(adv.getImage());
									simpleB.setUrl(adv.getUrl());
									simpleB.setAction_type(adv.getAction_type());
									simpleB.infoType=SearchInfoType.ADV;
									simpleB.setId(adv.getId());
									simpleB.setShow_url(adv.getShow_url());
									// Ads are inserted in list order, so each position_index
									// counts earlier inserted ads: for ads at 2 and 5, the first
									// lands at 2 and pushes the old item 2 to 3. An index beyond
									// the list size makes List.add throw
									// IndexOutOfBoundsException.
									usersData.getUsers().add(adv.getPosition_index(),simpleB);
								}
							}
							view.getDataSuccess();
						}
					}else {
						view.getDataFail(obj.getError_reason());		
					}					
				}
			}
		};
	}
	
	/**
	 * Greeted state is what isGreetedToday reports for this uid.
	 */
	public boolean isGreeted(String uid){
		return requestManager.isGreetedToday(uid);
	}
	
	public void greet(String uid, View v) {
		// Created lazily on the first greet and reused for all later greets.
		initGreetCallback();
		if(viewCache == null) {
			viewCache = new HashMap<String, View>();
		}
		// A second greet for the same uid before the first result replaces the stored view, so the
		// result pops the newest one.
		viewCache.put(uid,v);
		requestManager.greetUser(uid,"search", greetCallback);
	}

	public void loadNextPage() {
		requestUsers(usersData, searchCriteria);
	}
	
	public void loadSearchOptions(){
		view.startRequestData();
		// A new callback is built on every call; it calls the base dataCallback before ending the
		// view's loading state.
		searchOptionCallback=new DataCallback(){

			@Override
			public void dataCallback(Object obj) {
				onSearchOptionsResult((SearchOptionB)obj);
			}
			
			public void onSearchOptionsResult(SearchOptionB obj){
				super.dataCallback(obj);
				view.requestDataFinish();
				// Options reach the view only when error_code is 0; otherwise the view only gets
				// requestDataFinish.
				if(obj!=null && obj.getError_code()==0){
					view.setSearchOptions(obj);
				}
			}
		};
		requestManager.getSearchOptions(searchOptionCallback);
	}

	public void loadFirstPage() {
		// The loading view appears only when no page is held yet, so a refresh keeps the current
		// list visible.
		if (usersData == null) {
			view.showLoading();
		}
		// A null page asks the service for the first page.
		requestUsers(null, searchCriteria);
	}
	
	public void setAgeId(String id){
		// Each setter creates searchCriteria on demand, so they can be called in any order;
		// setSearchCriteria replaces the whole object.
		if(searchCriteria==null){
			searchCriteria=new SearchB();
		}
		searchCriteria.setAge_id(id);
	}
	
	public void setCountryCode(int i){
		if(searchCriteria==null){
			searchCriteria=new SearchB();
		}
		// The code is stored as text, so 86 becomes "86".
		searchCriteria.setCountry_code(i+"");
	}
	
	public void setLanguageId(String id){
		if(searchCriteria==null){
			searchCriteria=new SearchB();
		}
		searchCriteria.setLanguage_id(id);
	}
	
	public void setSexId(int sexId){
		if(searchCriteria==null){
			searchCriteria=new SearchB();
		}
		searchCriteria.setSex_id(sexId);
	}

	private void requestUsers(UsersP users, SearchB searchCriteria) {
		// Example: current_page 3 and total_page 3 show no-data without any request; a null page
		// always sends a request.
		if(users != null && users.getCurrent_page() >= users.getTotal_page()){
			view.showNoData();
		}else {
			requestManager.searchUsers(users, searchCriteria, usersCallback);
		}
	}

	/**
	 * Returns null when no view was stored for the uid; viewCache is created in greet, which
	 * always runs before a greet result can arrive.
	 */
	private View popView(String index){
		View v = null;
		Object obj = viewCache.remove(index);
		if(obj != null){
			v = (View)obj;
		}
		return v;
	}
	

	// ***************************************
	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}
	
	public void visitUser(String uid){
		view.visite(uid);
	}

	@Override
	public BaseView getView() {
		return view;
	}
	public void setSearchCriteria(SearchB searchB) {
		this.searchCriteria = searchB;
	}
	
	public boolean isVip(){
		return requestManager.getCurrentUser().vip;
	}
	
	@Override
	public void onNotify(MsgP notify) {
		view.updateNotifyTip();
	}
	
	
	private UserDetailP userDetail;
	
	private Handler handler;
	
	public void onAdClick(UserSimpleB simpleB){
		int action=simpleB.getAction_type();
		// The URL is built before the action is checked, as buildUrl(show_url) followed by "?sid="
		// and the current user's sid.
		String showUrl=AppManager.getInstance().buildUrl(simpleB.getShow_url())+"?"+"sid="+userDetail.getSid();
		if(simpleB != null && !TextUtils.isEmpty(Integer.toString(action))){
			// Action 1 opens a selector dialog, 2 opens the URL in the app, 3 in a browser. Any
			// other value does nothing.
			if(action==1){
				DialogHelper.getInstance().showSelectorDialog((showUrl));
			}else if(action==2){
				getService().getInputView().openWeb(showUrl);
			}else if(action==3){
				getService().getInputView().setHint(showUrl);
			}
		}
	}

}
