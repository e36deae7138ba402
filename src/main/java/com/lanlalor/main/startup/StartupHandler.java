/*
 * Routes the app at launch. execute calls checkLoginState, which first calls navigator.logout(),
 * then picks a message code from the first-launch, login and session checks and posts it to
 * uiHandler. The handler opens LoginActivity for both MSG_LOGIN and MSG_MAIN. For MSG_START it
 * registers a GreetFlowHandler with the host, requests a version check and executes the task.
 */
package com.lanlalor.main.startup;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.config.AppHost;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.TypedTask;
import com.app.model.message.BaseModel;
import com.lanlalor.main.activity.LoginActivity;

/**
 * 启动时根据登录状态进行界面路由。
 */
public class StartupHandler extends TypedTask {

	private final int MSG_LOGIN = 0;
	private final int MSG_START = 1;
	private final int MSG_MAIN = 2;

	private AppHost navigator = null;

	private UserService userManager = null;

	private Handler uiHandler = null;

	public StartupHandler() {
		super();
		navigator = ServiceLocator.getViewHost();
		userManager = ServiceLocator.getUserService();
		// Handler() binds to the looper of the constructing thread, so this task must be built on
		// a thread that has a looper, such as the main thread. Every posted message, including the
		// one from the token callback, is handled on that thread. The case labels 0, 1 and 2 match
		// MSG_LOGIN, MSG_START and MSG_MAIN.
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					openActivity(LoginActivity.class, null);
					break;
				case 1:
					TypedTask startProcess = new GreetFlowHandler();
					// The host keeps the greet task and checks the version before it executes.
					navigator.runTask(startProcess);
					navigator.checkVersion(null);
					startProcess.execute();
					break;
				case 2:
					openLogin();
					break;
				default:
					break;
				}
			}
		};
	}

	@Override
	public boolean execute() {
		checkLoginState();
		return false;
	}

	public void openActivity(Class<? extends Activity> activity, BaseModel form) {
		Activity act = navigator.getActivity();
		navigator.openPage(activity, form, false, -1, false);
		act.finish();
	}

	/**
	 * Not a first launch, or a first launch with no logged-in user, gives MSG_MAIN. A logged-in
	 * user with an invalid session gives MSG_LOGIN. With a valid session, checkToken runs, and its
	 * callback posts MSG_START whatever Boolean it receives.
	 */
	private void checkLoginState() {
		navigator.logout();
		// 第一次进入
		if (navigator.isFirstLaunch()) {
			// 已经登录
			if (userManager.isUserLoggedIn()) {
				if (navigator.isSessionValid()) {
					if (!TextUtils.isEmpty(Integer.toString(AppManager
							.getInstance().getUser2().age))) {
						userManager.checkToken(new DataCallback() {

							@Override
							public void dataCallback(Object obj) {
								handleResult((Boolean) obj);
							}

							public void handleResult(Boolean arg0) {
								uiHandler.sendEmptyMessage(MSG_START);
							}
						});
					} else {
						uiHandler.sendEmptyMessage(MSG_START);
					}
				} else {
					uiHandler.sendEmptyMessage(MSG_LOGIN);
				}
			} else {
				uiHandler.sendEmptyMessage(MSG_MAIN);
			}
		} else {
			uiHandler.sendEmptyMessage(MSG_MAIN);
		}
	}

	private void openLogin() {
		openActivity(LoginActivity.class, null);
	}

}
