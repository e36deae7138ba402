/*
 * Sends the user to MainActivity. execute only hides input and returns true, and any type change
 * opens MainActivity and finishes the activity that was current before it.
 */
package com.lanlalor.main.startup;

import android.app.Activity;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.TypedTask;
import com.app.model.message.BaseModel;
import com.lanlalor.main.activity.MainActivity;

/**
 * 用于处理打完招呼后，进入主页
 */
public class MainFlowHandler extends TypedTask {

	private AppHost navigator = null;
	private UserService userManager = null;

	public MainFlowHandler() {
		super();
		navigator = ServiceLocator.getViewHost();
		userManager = ServiceLocator.getUserService();
	}

	/**
	 * Captures the current activity before openPage, so finish applies to the old page.
	 */
	public void openActivity(Class<? extends Activity> activity, BaseModel form) {
		Activity act = navigator.getActivity();
		navigator.openPage(activity, form, false, -1, false);
		act.finish();
	}

	@Override
	public void onTypeChanged(int type) {
		openActivity(MainActivity.class, null);
	}

	@Override
	public boolean execute() {
		navigator.getInputView().cancelInput();
		return true;
	}

}
