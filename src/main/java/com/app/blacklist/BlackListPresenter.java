/*
 * Fetches the block list one page at a time and removes users from it, reporting results through
 * the view. Each request first calls startRequestData and creates a fresh callback. The callback
 * ends the loading state, keeps the page and tells the view whether the page had users.
 * blackListData holds only the latest page and decides which page comes next. A handler posts
 * message 0 to end the loading state when there is no further page.
 */
package com.app.blacklist;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.BlackListB;
import com.app.ui.BaseView;

public class BlackListPresenter extends BasePresenter {

	private BlackListView view;
	private BlackListB blackListData;
	private DataCallback<BlackListB> userListCallback;
	private DataCallback<GeneralResultP> greetCallback;
	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * builds the presenter; that thread must have one.
	 */
	private Handler handler;
	private UserService userManager;

	public BlackListPresenter(final BlackListView iview) {
		view = iview;
		userManager = ServiceLocator.getUserService();
		// message 0 ends the loading state when there is no further page
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					iview.requestDataFinish();
				}
			}

		};
	}

	@Override
	public BaseView getView() {
		return null;
	}

	@Override
	public void destroy() {

	}

	public void loadFirstPage() {
		loadPage(1);
	}

	public void loadNextPage() {
		// On the last page no request is sent; message 0 only ends the loading state. With no page
		// yet, the first page is asked for.
		if (null != blackListData && blackListData.getCurrent_page() == blackListData.getTotal_pages()) {
			handler.sendEmptyMessage(0);
		}else{
			// Example: at page 2 of 5 this asks for page 3; at page 5 of 5 the branch above only
			// ends the loading state.
			loadPage(null == blackListData ? 1 : blackListData.getCurrent_page() + 1);
		}
	}

	public void visitUser(String uid) {
		view.visite(uid);
	}

	public BlackListB getBlackList() {
		return blackListData;
	}

	public void loadPage(int page) {
		// A new callback replaces the field on each call, and startRequestData runs before the
		// request is sent.
		createUserListCallback();
		userManager.getBlackList(page, userListCallback);
	}
	// 加载用户列表数据

	private void createUserListCallback() {
		view.startRequestData();
		userListCallback = new DataCallback<BlackListB>() {
			@Override
			public void dataCallback(BlackListB obj) {
				onUserListResult(obj);
			}

			protected void onUserListResult(BlackListB obj) {
				view.requestDataFinish();
				if (obj != null && handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						// Stored only on success, so a failed load keeps the previous page number
						// for loadNextPage.
						blackListData = obj;
						if (obj.getUsers() != null && obj.getUsers().size() > 0) {
							view.showResult(true);
						}else{
							// An empty page makes the widget show its error image instead of rows.
							view.showResult(false);
						}
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}

		};
	}

	public void greetUser(String uid, int position) {
		// The callback removes the row at the position passed with this call.
		createGreetCallback(position);
		userManager.removeFromBlackList(uid, greetCallback);
	}

	/**
	 * Shows the loading state, then builds the callback that removes the row at the given position
	 * once the server reports success.
	 */
	private void createGreetCallback(final int position) {
		view.startRequestData();
		greetCallback = new DataCallback<GeneralResultP>() {
			@Override
			public void dataCallback(GeneralResultP obj) {
				onGreetResult(obj);
			}

			protected void onGreetResult(GeneralResultP obj) {
				view.requestDataFinish();
				if (obj != null && handleResponse(obj, true)) {
					if (obj.getError() == obj.ErrorNone) {
						// Uses the position captured when greetUser was called, not a fresh lookup
						// by uid.
						view.removeItem(position);
					} else {
						view.requestDataFail(obj.getError_reason());
					}
				}
			}

		};
	}

}
