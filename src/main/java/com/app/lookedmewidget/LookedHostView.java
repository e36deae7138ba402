/*
 * Callbacks a visitor widget's host supplies: toast text, the viewer's VisitorPrivacy data, and
 * greet success or failure messages.
 */
package com.app.lookedmewidget;

import com.app.activity.visitor.VisitorPrivacy;
import com.app.ui.BaseView;

public interface LookedHostView extends BaseView {
	
	public void shoeToast(String str);
	
	public VisitorPrivacy getUserFrom();
	
	public void greetSuccess(String name);
	
	public void greetFail(String msg);
}
