/*
 * Callbacks the monologue widget uses to show a toast and close.
 */
package com.app.userinfowidget.monologue;

import com.app.ui.BaseView;

public interface MonologueView  extends BaseView{

	void showTost(String msg);
	
	void finish();

}
