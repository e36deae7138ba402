/*
 * Loads the user's account balances. loadAccountsInfo shows the loading state and asks the user
 * service for the accounts info. On reply it clears the loading state and passes the result to the
 * view only when handleResponse accepts it. Each call creates a new callback and keeps it in the
 * callback field.
 */
package com.app.useraccountsinfowidget;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.UserAccountsInfoP;
import com.app.ui.BaseView;

public class UserAccountsInfoPresenter extends BasePresenter {

	private UserService dataManager = null;
	private UserAccountsInfoView view = null;
	private DataCallback<UserAccountsInfoP> callback = null;

	public UserAccountsInfoPresenter(UserAccountsInfoView view) {
		this.view = view;
		this.dataManager = ServiceLocator.getUserService();
	}

	@Override
	public void destroy() {

	}

	@Override
	public BaseView getView() {
		return this.view;
	}

	public void loadAccountsInfo() {
		this.view.startRequestData();
		callback = new DataCallback<UserAccountsInfoP>() {

			@Override
			public void dataCallback(UserAccountsInfoP obj) {
				handleResult(obj);
			}

			public void handleResult(UserAccountsInfoP obj) {
				view.requestDataFinish();
				if (handleResponse(obj, true)) {
					view.showAccountsInfo(obj);
				}
			}
		};
		this.dataManager.getAccountsInfo(callback);
	}
}
