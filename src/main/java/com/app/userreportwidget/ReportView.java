/*
 * Calls a report screen implements: form data, tips, a must-choose warning and closing.
 */
package com.app.userreportwidget;

import com.app.model.message.FeedState;
import com.app.ui.BaseView;

public interface ReportView  extends BaseView{

	FeedState getForm();
	
	void reportTypeMustTip();
	
	void showTip(String msg );
	
	void onFinish();
	
}
