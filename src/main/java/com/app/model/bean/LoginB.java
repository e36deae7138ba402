package com.app.model.bean;

/**
 * 登录参数: the account and password typed on the login screen.
 */
public class LoginB {
	public String userName = "";
	public String password = "";
	/** 自动登录 */
	public boolean autoLogin = true;
}
