/*
 * Adds no-data and show-or-hide-content callbacks to the chat view contract that FriendsPresenter
 * drives.
 */
package com.app.friendlist;

import com.app.model.dao.bean.ChatUserB;

public interface FriendsView extends FriendsChatView {
	
	public void showNoData();
	public void showContent(boolean isShow);
	@Override
	public void chat(ChatUserB user);
}
