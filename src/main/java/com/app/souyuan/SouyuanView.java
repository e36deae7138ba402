/*
 * Adds loading and no-data display, greeting failure with uid and view, notify tip refresh and
 * option delivery to the search callbacks.
 */
package com.app.souyuan;

import android.view.View;

import com.app.model.protocol.SearchOptionB;

public interface SouyuanView extends SouyuanCallback {

	public void showLoading();
	
	public void showNoData();
	
	public void onGreetFailed(String reason, String uid, View view);
	
	public void updateNotifyTip();

	public void setSearchOptions(SearchOptionB result);

}
