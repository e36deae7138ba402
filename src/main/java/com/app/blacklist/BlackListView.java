/*
 * Presenter-facing view: reports whether a loaded page had users and removes a row after a user is
 * unblocked.
 */
package com.app.blacklist;

public interface BlackListView extends BlackListUi {
	void showResult(boolean result);

	void removeItem(int position);
}
