/*
 * Host callback that opens a user's profile by id, on top of the shared loading and network
 * callbacks.
 */
package com.app.blacklist;

import com.app.ui.BaseView;

public interface BlackListUi extends BaseView {
	void visite(String uid);

}
