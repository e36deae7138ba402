/*
 * Adds a chat-opening callback to BaseView, which FriendsWidget forwards to its host.
 */
package com.app.friendlist;

import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseView;

public interface FriendsChatView extends BaseView {
    public void chat(ChatUserB user);
}
