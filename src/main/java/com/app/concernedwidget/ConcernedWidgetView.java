/*
 * Callbacks the concerned widget sends its host: visiting a user, greet results, and privacy
 * settings.
 */
package com.app.concernedwidget;

import com.app.activity.visitor.VisitorPrivacy;
import com.app.ui.BaseView;

public interface ConcernedWidgetView extends BaseView {

	public void visite(String uid);

	public VisitorPrivacy getUserFrom();

	public void greetSuccess(String error_reason);

	public void greetFial(String error_reason);
	
}
