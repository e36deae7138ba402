/*
 * Adds VIP-state and empty-list callbacks to the widget view contract.
 */
package com.app.concernedwidget;

public interface ConcernedListView extends ConcernedWidgetView {

    /**
     * 是否加入了VIP, 关系列表是否显示
     */
    public void updateVipView(boolean vipState);
	
	void onLoadEmpty();

	public void showNoConcerned();

}
