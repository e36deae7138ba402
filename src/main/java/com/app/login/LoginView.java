/*
 * Callbacks the login screen's host provides: its activity, navigation to register or password
 * recovery, toast and failure hints, and the task to run after login.
 */
package com.app.login;

import android.app.Activity;

import com.app.model.TypedTask;
import com.app.ui.BaseView;

public interface LoginView extends BaseView{
	
	/**
	 * 返回所在 Activity
	 */
	Activity getActivity();

	/**
	 * 发送意图
	 */
	void sendIntent();

	/**
	 * 弹提示
	 */
	void showToast(String text);

	/**
	 * 跳转注册
	 */
	void toRegister();
	
	/**
	 * 跳转忘记密码
	 */
	void toFindPassword();
	
	/**
	 * 登录失败
	 */
	void loginFail(String hint);
	
	/**
	 * 获得启动任务
	 */
	TypedTask getStartProcess();
	
}
