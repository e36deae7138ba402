package com.app.userfeeds.widget;

/**
 * Callbacks to rebind the feed list and to ask for its first or next page.
 */
public interface FeedListActions {
	/* Feeds刷新数据 */
	public void refreshFeeds();

	public void refresh();

	public void loadMore();

}
