/*
 * Adds to the navigator the one call that displays fetched account balances.
 */
package com.app.useraccountsinfowidget;

import com.app.model.protocol.UserAccountsInfoP;

public abstract interface UserAccountsInfoView extends UserAccountsInfoNavigator {
	public abstract void showAccountsInfo(UserAccountsInfoP accountsInfoP);
}
