/*
 * Adds the presenter's success and last-page callbacks to the host contract.
 */
package com.app.feedslikelist.widget;

public interface LikeListWidgetView extends LikeListActivityView{
	
	public void getDataSuccess();//获取数据成功，刷新
	
	public void showEmpty();//已经是尾页  
	
}
