/*
 * Sends a withdrawal or exchange request through the user service from ServiceLocator and turns
 * the reply into result-view calls. Those calls start and end progress, then either show the
 * success dialog or toast the server's error reason.
 */
package com.app.userwithdrawalswidget;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.UserWithdrawalsB;
import com.app.ui.BaseView;

public class WithdrawalsPresenter extends BasePresenter{
	
	private UserService requester;
	private WithdrawalsResultView view;
	private DataCallback<GeneralResultP> callback;
	
	public WithdrawalsPresenter(WithdrawalsResultView view) {
		this.view=null;
		this.requester=null;
		this.callback=null;
		this.view=view;
		this.requester=ServiceLocator.getUserService();
	}
	
	@Override
	public void destroy() {

	}

	@Override
	public BaseView getView() {
		return view;
	}
	//金币兑换提款
	public void requestWithdrawals(UserWithdrawalsB withdrawalsB) {
		view.startRequestData();
		// Each request replaces this field with a new callback. On reply it first ends progress.
		// Then, if handleResponse returns true, it shows the dialog when the error code equals
		// ErrorNone, and otherwise toasts the error reason.
		callback=new DataCallback<GeneralResultP>(){
			@Override
			public void dataCallback(final GeneralResultP obj) {
				super.dataCallback(obj);
				view.requestDataFinish();
				if(handleResponse(obj,true)){
					if(obj.getError_code() == obj.ErrorNone){
						view.showWithdrawalsDialog();
					}else{
						view.showToast(obj.getError_reason());
					}
				}
			}
		};
		requester.requestWithdrawal(withdrawalsB, callback);
		
	}

}
