/*
 * Hosts the login form held in a LoginWidget and maps the widget's callbacks to a progress dialog,
 * toasts and navigation. Registration replaces this screen, while password recovery and the main
 * screen open on top of it. The widget gets its post-login step from getStartProcess, which
 * returns a new GreetFlowHandler on each call. Activity results go back to the widget.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.activity.YFBaseActivity;
import com.app.login.LoginView;
import com.app.login.LoginWidget;
import com.app.model.TypedTask;
import com.app.ui.BaseWidget;
import com.lanlalor.main.startup.GreetFlowHandler;

public class LoginActivity extends YFBaseActivity implements LoginView {
	private LoginWidget loginWidget = null;

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		netUnable();
	}

	@Override
	protected void addViewAction() {
		super.addViewAction();
	}

	@Override
	protected BaseWidget onCreateWidget() {
		loginWidget = (LoginWidget) findViewById(R.id.widget_login);
		loginWidget.setWidgetView(this); // 绑定View...
		loginWidget.initWidget(); // 初始化Widget...
		return loginWidget;
	}

	@Override
	public void startRequestData() {
		// Shows the login progress text without calling the base method; both loginFail and
		// requestDataFinish hide it.
		showProgress(getResString(R.string.login_being), true);
	}

	@Override
	public void loginFail(String string) {
		hideProgress();
		showToast(string);
	}

	public void loginFail() {
		hideProgress();
		showToast(R.string.login_err_fail);
	}

	@Override
	public void toRegister() {
		// Finishing after goTo removes login from the back stack, so pressing back on the
		// registration screen does not return here.
		goTo(RegisterActivity.class, null);
		finish();
	}

	@Override
	public void toFindPassword() {
		goTo(ForgotPassWordActivity.class, null);
	}

	@Override
	public TypedTask getStartProcess() {
		return new GreetFlowHandler();
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void toMainActivity() {
		goTo(MainActivity.class, null);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void sendIntent() {
		sendBackIntentToService(true);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// loginWidget must be set, which holds once onCreateWidget has run.
		loginWidget.handleActivityResult(requestCode, resultCode, data);
	}

}
