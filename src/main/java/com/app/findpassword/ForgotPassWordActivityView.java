/*
 * Callbacks for the reset-request screen: success, failure and an empty-input message.
 */
package com.app.findpassword;

import com.app.ui.BaseView;

public interface ForgotPassWordActivityView  extends BaseView{

	public void success(String message);
	public void faild(String message);
	public void phoneEmpty(String message);
	
}
