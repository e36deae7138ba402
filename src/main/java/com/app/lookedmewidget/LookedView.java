package com.app.lookedmewidget;

/**
 * @category 看过我的人
 *
 */
public interface LookedView extends LookedHostView {

	/**
	 * 打招呼
	 * @param userId
	 */
	public void greetUser(String userId);
	/**
	 * 显示VIP权限
	 * @param b true--有权限，false--没有权限
	 */
	public void showVipState(boolean b);
	
	/**
	 * 显示无人看过显示图
	 */
	public void showNoVisitors();
	
	/**
	 * 停止刷新
	 */
	public void stopRefresh();
}
