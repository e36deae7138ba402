/*
 * Adds message and close callbacks to the base view for the account screen.
 */
package com.app.usersettingwidget.account;

import com.app.ui.BaseView;

public interface AccountView extends BaseView {
	/**
	 * 显示提示
	 * 
	 * @param msg
	 */
	void showToast(String msg);

	/**
	 * 界面销毁
	 */
	void onFinish();
}
