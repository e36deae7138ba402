/*
 * Hosts the registration form through RegisterWidget and turns its callbacks into toasts, progress
 * changes and navigation. The widget is bound in onCreateWidget and reports success or failure.
 * The activity then shows the message and hides the progress dialog, or moves on to login or
 * avatar upload. The back key does not simply close the screen: it notifies the service, opens
 * login and finishes.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.app.activity.YFBaseActivity;
import com.app.model.TypedTask;
import com.app.register.RegisterView;
import com.app.register.RegisterWidget;
import com.app.ui.BaseWidget;
import com.lanlalor.main.startup.MainFlowHandler;

public class RegisterActivity extends YFBaseActivity implements RegisterView 
{
	RegisterWidget iwidget=null;


	@Override
	protected void onCreateContent(Bundle savedInstanceState)
	{
		super.onCreateContent(savedInstanceState);
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState)
	{
		super.onAfterCreate(savedInstanceState);
		// Called straight after base setup, before any user action.
		netUnable();
	}

	protected void addViewAction()
	{
		super.addViewAction();
	}

	@Override
	protected BaseWidget onCreateWidget()
	{
		iwidget = (RegisterWidget) this.findViewById(R.id.widget_register);
		iwidget.setWidgetView(this);
		iwidget.initWidget();
		return iwidget;
	}

	@Override
	public void regSuccess(String string)
	{
		// An empty reason must not replace the toast that told the new account (backMsg).
		if (!TextUtils.isEmpty(string))
			showToast(string);
		hideProgress();
	}

	@Override
	public void regFail(String string)
	{
		showToast(string);	
		hideProgress();
	}
	
	@Override
	public TypedTask getStartProcess()
	{
		// Provides the flow handler the base class runs after registration.
		return new MainFlowHandler();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean isReturn = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// Back notifies the service first, then opens login and finishes this screen; the key
			// is reported as consumed.
			sendBackIntentToService(true);
			goTo(LoginActivity.class,null);
			finish();
		}
		else
		{
			// All other keys follow the default handling.
			isReturn = super.onKeyDown(keyCode, event);
		}
		return isReturn;
	}

	@Override
	public void startRequestData()
	{
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}
	@Override
	public void requestDataFinish()
	{
		super.requestDataFinish();
		hideProgress();
	}
	@Override
	public void toLogin()
	{
		goTo(LoginActivity.class, null);
	}

	public void finishRegist()
	{
		finish();
	}
	@Override
	public void backMsg(String msg)
	{
		// Shows the message the widget sends back, such as the new account toast that regSuccess
		// keeps when its reason is empty.
		showToast(msg);	
	}
	@Override
	public void toUploadavatar()
	{
		goTo(UploadavatarActivity.class, null);
	}
	@Override
	public void hindeProcess()
	{
		hideProgress();
	}
	@Override
	public Activity getActivity()
	{
		return this;
	}
	
}
