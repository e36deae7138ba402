/*
 * Declares the host action that opens the withdrawal or exchange screen with a prepared form.
 */
package com.app.useraccountsinfowidget;

import com.app.model.message.ExchangeState;
import com.app.ui.BaseView;

public abstract interface UserAccountsInfoNavigator extends BaseView {

	public abstract void toWithDrawals(ExchangeState withdrawalForm);
}
