/*
 * Loads the paged list of users who liked a feed through the user service and reports progress and
 * results to its widget view. loadFirstPage passes no previous page, while loadNextPage passes the
 * last stored page, or tells the view it is at the end once the current page has reached the
 * total. Each request builds a fresh callback, and only an error-free response replaces the stored
 * page that the adapter reads.
 */
package com.app.feedslikelist.widget;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.bean.LikeListB;
import com.app.ui.BaseView;

public class LikeListPresenter extends BasePresenter {
	private LikeListWidgetView view = null;
	private UserService dataService = null;
	private DataCallback<LikeListB> callback = null;
	
	private LikeListB likeList = null;//分页的list
	
	public LikeListPresenter(LikeListWidgetView view) {

		this.view = view;
		this.dataService = ServiceLocator.getUserService();
		
	}

	@Override
	public void destroy() {

	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * 第一页，likeList为null
	 */
	public void loadFirstPage(String uid){
		loadPage(uid, null);
	}
	
	/**
	 * 下一页
	 */
	public void loadNextPage(String uid){
		// With nothing loaded yet likeList is null and the request goes ahead; with current_page 3
		// and total_page 3 it stops here.
		if(likeList != null && likeList.current_page >= likeList.total_page){
			view.showEmpty();
		}else{
			loadPage(uid, likeList);
		}
	}
	
	private void requestData() {
		view.startRequestData();
		this.callback = new DataCallback<LikeListB>() {
			public void dataCallback(LikeListB obj) {
				handleResult(obj);
			}

			public void handleResult(LikeListB obj) {
				view.requestDataFinish();
				// Only a response that handleResponse accepts is inspected; otherwise likeList
				// keeps the previous page.
				if (handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						likeList = obj;
						view.getDataSuccess();//请求数据成功
					} else {
						view.requestDataFail(obj.getError_reason());//请求错误
					}
				}
			}
		};
	}
	
	public void loadPage(String feed_id, LikeListB likeList) {
		requestData();
		dataService.getLikes(feed_id, likeList, callback);
	}

	public LikeListB getLikeList() {
		return likeList;
	}
	
	
}
