/*
 * Extends ChatBaseView with the list, profile, complaint-reason and follow updates that
 * ChatPresenter sends back to the chat screen.
 */
package com.app.message.chat;

import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.bean.ComplainReasonsB;

import java.util.List;

public interface ChatView extends ChatBaseView{

    void addMessageToView(MChatB chatB);

    public void updateUserInfo(String nickname, String avatar_url);

    void showComplainReasons(List<ComplainReasonsB> reasonsB);

    void setListLoadable(boolean canload);

    /**
     * Receives chatList.isEmpty() after a message is deleted.
     */
    void setEmptyState(boolean isEmpty);

    void clearChatList();

    void showFollowed();

    void onFollowSuccess();

    void onHistoryLoaded();

    @Override
    void showToast(String msg);
}
