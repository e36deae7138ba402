/*
 * What the widget needs from its host: the account state that picks the form, showing toasts, and
 * finishing the screen.
 */
package com.app.userwithdrawalswidget;

import com.app.model.message.ExchangeState;
import com.app.ui.BaseView;

public interface WithdrawalsView extends BaseView{
	
	ExchangeState getFrom();
	
	void showToast(String message);

	void onFinish();
}
