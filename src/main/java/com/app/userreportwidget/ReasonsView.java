/*
 * Adds delivery of the loaded complaint reasons to the report callbacks.
 */
package com.app.userreportwidget;

import com.app.model.protocol.bean.ComplainReasonsB;

import java.util.ArrayList;

public interface ReasonsView extends ReportView{
	
	void showReasons(ArrayList<ComplainReasonsB> reasons);
}
