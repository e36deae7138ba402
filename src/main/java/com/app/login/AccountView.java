/*
 * Login view contract plus a callback that receives the current user's details.
 */
package com.app.login;

import com.app.model.protocol.UserDetailP;

public interface AccountView extends LoginView{

	/**
	 * 设置帐号
	 */
	void setAccount(UserDetailP user);

}
