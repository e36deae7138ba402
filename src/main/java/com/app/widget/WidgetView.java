/*
 * View contract adding finish, host activity access, permission check and process start.
 */
package com.app.widget;

import android.app.Activity;

import com.app.ui.BaseView;

public interface WidgetView extends BaseView{

	public void onFinish();

	public Activity getActivity();

	public boolean checkPermission();

	public void startProcess();
}
