package com.app.userfeeds.widget;

/**
 * Callbacks to reload the feed list and to react to it being shown or hidden.
 */
public interface FeedListActions {
	/* Feeds刷新数据 */
	public void refreshFeeds();

	public void onShow();

	public void onHide();

}
