/*
 * Adds the success callback the presenter calls after a request succeeds.
 */
package com.app.userwithdrawalswidget;

public interface WithdrawalsResultView extends WithdrawalsView{
	
	void showWithdrawalsDialog();
}
