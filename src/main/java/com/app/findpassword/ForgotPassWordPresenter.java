/*
 * Sends a password-reset request for the entered value through the user service and maps the
 * result onto its view. sendResetCode builds a fresh callback before calling the service. The
 * callback first ends the loading state. It then reports a null result as a network prompt only
 * when hasCachedData is false, an error-free result as success and anything else as failure,
 * passing error_reason along.
 */
package com.app.findpassword;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GeneralResultP;
import com.app.ui.BaseView;

public class ForgotPassWordPresenter extends BasePresenter {

	private ForgotPassWordActivityView view;
	private UserService dataService;
	private DataCallback<GeneralResultP> callback = null;
	public ForgotPassWordPresenter(ForgotPassWordActivityView view) {
		this.view = view;
		this.dataService = ServiceLocator.getUserService();
	}
	@Override
	public BaseView getView() {
		return this.view;
	}
	@Override
	public void destroy() {

	}
	
	public void requestData() {
		view.startRequestData();
		this.callback = new DataCallback<GeneralResultP>() {
			public void dataCallback(GeneralResultP obj) {
				handleResult(obj);
			}

			public void handleResult(GeneralResultP obj) {
				view.requestDataFinish();
				if (obj == null) {
					if (!hasCachedData()) {
						view.netUnablePrompt();
					}
				} else if (obj.getError() == obj.ErrorNone) {
					view.success(obj.getError_reason());//请求数据成功
				} else {
					view.faild(obj.getError_reason());//请求错误
				}
			}
		};	
	}
	
	/**     
	 *  请求邮件重置密码
	 */
	public void sendResetCode(String number){
		requestData();
		dataService.requestPasswordReset(number, callback);
	}

}
