package com.app.giftreceive;

/**
 * A gift list of the gift screen (received or sent): asks for its first or next page, and shows
 * the page the presenter has stored.
 */
public interface UserFeedsCallback {

	void refresh();

	void loadMore();

	void refreshData();
}
