/*
 * Drives the account password change: it asks the user service to change the password and, on a
 * successful reply, stores the returned session id on the current user and closes the screen. Each
 * request is wrapped by startRequestData and requestDataFinish on the view.
 */
package com.app.usersettingwidget.account;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;

public class AccountPresenter extends BasePresenter {

	private AccountWidgetView view;
	private UserService userService;
	private UserDetailP user;

	public AccountPresenter(AccountWidgetView iview) {
		this.view = iview;
		this.userService = ServiceLocator.getUserService();
		user = userService.getCurrentUser();
	}

	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void destroy() {}

	/**
	 * 重新加载用户信息
	 */
	public void reloadUser() {
		this.user = userService.getCurrentUser();
	}

	/**
	 * 修改密码
	 * 
	 * @param oldPass
	 * @param newPass
	 */
	public void changePassword(String oldPass, String newPass) {
		// Reads the current user when the call starts, not the cached field, so the sid written on
		// success lands on that object.
		final UserDetailP user = userService.getCurrentUser();
		view.startRequestData();
		userService.changePassword(newPass, oldPass, new DataCallback() {
			@Override
			public void dataCallback(Object obj) {
				onChangePasswordResult((GeneralResultP) obj);
			}

			public void onChangePasswordResult(GeneralResultP arg0) {
				view.requestDataFinish();
				// The steps below run only when the base class's handleResponse accepts the reply;
				// otherwise this callback shows neither a toast nor a failure.
				if (handleResponse(arg0, false)) {
					if (arg0.getError_code() == arg0.ErrorNone) {
						user.setSid(arg0.getSid());
						userService.saveUserDetail(user);
						view.showToast(arg0.getError_reason());
						view.onFinish();
					} else {
						view.requestDataFail(arg0.getError_reason());
					}
				}
			}
		});
	}

}
