/*
 * Keeps the in-memory list of chat users that the private message list displays, filled from the
 * local database or, when that has no rows, from a server request for recent chat users. The
 * widget calls loadChatUsers on resume and on pull-to-refresh, and incoming chat pushes also
 * trigger a reload through the internal handler. The public running flag is shared with the
 * widget: it is cleared before a load starts and set back to true once a load has produced a
 * result, so resumes in between do not start another load. Deleting an entry first waits for a
 * server reply, then removes the row from the database, from the unread total and from the list.
 */
package com.app.message.sixinlist;

import android.os.Handler;
import android.os.Message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.MessageService2;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.UserDetailPListB;
import com.app.msg.ChatListener;
import com.app.msg.MessageManager;
import com.app.ui.BaseView;
import com.app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class PrivateMessagePresenter extends BasePresenter implements ChatListener {
    private PrivateMessageView view;
    private List<ChatUserB> chatUsers;
    /**
     * Time in milliseconds of the last push that passed the one-second throttle in chat; starting
     * at 0 lets the first push through.
     */
    private long lastChatTime = 0;
    private MessageService2 messageService;
    private UserService userService;
    private MessageManager messageManager;
    private DataCallback<UserDetailPListB> userListCallback = null;
    public boolean running = true;
    /**
     * The no-argument Handler is bound to the looper of the thread that creates the presenter, so
     * message 1 posted from chat runs loadChatUsers on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadChatUsers(true);
                    break;
            }
        }
    };

    public PrivateMessagePresenter(PrivateMessageView view) {
        this.view = view;
        chatUsers = new ArrayList<ChatUserB>();
        if (messageService == null) {
            messageService = ServiceLocator.getMessageService();
        }
        if (userService == null) {
            userService = ServiceLocator.getUserService();
        }
        if (messageManager == null) {
            messageManager = MessageManager.getInstance();
        }
        // Registration lasts until destroy is called; without destroy the manager keeps a
        // reference to this presenter.
        messageManager.addChatListener(this);
    }

    public void setRunning(boolean bool) {
        running = bool;
    }

    @Override
    public void destroy() {
        messageManager.removeChatListener(this);
    }

    @Override
    public BaseView getView() {
        return view;
    }


    /**
     * The list is cleared before anything else, so while the server request in loadUserList is
     * pending, chatUsers stays empty.
     */
    public void loadChatUsers(boolean isBack) {
        chatUsers.clear();
        List<ChatUserB> chats = DaoManagerUser.Instance().getChatUsers(0, 0, isBack, 100L, userService.getCurrentUserId());
        if (chats != null && chats.size() > 0) {
            for (int i = 0; i < chats.size(); i++) {
                // Builds the display text for each row from its last_time before the rows are
                // added to the list.
                chats.get(i).last_time_txt = TimeFormatter.formatTime(chats.get(i).last_time);
            }
            chatUsers.addAll(chats);
            // Passing true shows the list and hides the empty layout; see showEmptyState in the
            // widget.
            view.showEmptyState(true);
            // Re-enables loading on the next resume; on the fallback path, running only comes back
            // once the server reply passes handleResponse.
            running = true;
        } else {
            loadUserList();
        }
    }


    public void deleteChatUser(int position) {
        // The row object is captured now, so the callback removes that same object even if
        // positions change before the reply arrives.
        final ChatUserB chatUser = chatUsers.get(position);
        messageService.sendMessageToUser(chatUser.user_id, "", new DataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP obj) {
                onDeleteResult(obj);
            }

            public void onDeleteResult(GeneralResultP resultP) {
                // Local data is touched only when handleResponse accepts the reply and its error
                // equals ErrorNone; any other error code shows the server's reason as a toast.
                if (handleResponse(resultP, true)) {
                    if (resultP.getError() == resultP.ErrorNone) {
                        DaoManagerUser.Instance().deleteChatUsers(chatUser.user_id);
                        if (chatUser.count > 0) {
                            DaoManagerUser.Instance().reductionUnreadCount(chatUser.count);
                            // Once the database total has been reduced by this row's count, the
                            // recomputed unread total is passed to the service status.
                            getService().setStatus(DaoManagerUser.Instance().getUnreadCount());
                        }
                        chatUsers.remove(chatUser);
                        // After the removal, the list is shown if rows remain; otherwise the empty
                        // layout is shown.
                        if (chatUsers != null && chatUsers.size() > 0) {
                            view.showEmptyState(true);
                        } else {
                            view.showEmptyState(false);
                        }
                    } else {
                        view.showToast(resultP.getError_reason());
                    }
                }
            }
        });
    }

    public ChatUserB getChatUser(int position) {
        // Returns null when the list is empty; otherwise position is used as a list index
        // directly.
        return chatUsers.size() > 0 ? chatUsers.get(position) : null;
    }

    public List<ChatUserB> getChatUsers() {
        return chatUsers;
    }

    @Override
    public void chat(MChatB push) {
        final long now = System.currentTimeMillis();
        // Reload the list at most once per second
        if (now - lastChatTime > 1000) {
            lastChatTime = now;
            if (view.hasWindowFocus()) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public void user(ChatUserB push) {

    }

    public void loadUserList() {
        view.startRequestData();
        userListCallback = new DataCallback<UserDetailPListB>() {
            @Override
            public void dataCallback(UserDetailPListB obj) {
                handleUserList(obj);
            }

            public void handleUserList(UserDetailPListB obj) {
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    if (obj.getError() == 0) {
                        if (obj.getUsers().size() > 0) {
                            // Each returned user becomes a row with no unread messages, empty last
                            // content, and the current time in seconds as last_time. Each row is
                            // stored in the database for the current user and added to the list.
                            for (int i = 0; i < obj.getUsers().size(); i++) {
                                ChatUserB chatUserB = new ChatUserB();
                                chatUserB.user_id = obj.getUsers().get(i).id;
                                chatUserB.avatar_url = obj.getUsers().get(i).avatar_url;
                                chatUserB.last_content = "";
                                chatUserB.nickname = obj.getUsers().get(i).nickname;
                                chatUserB.count = 0;
                                chatUserB.type = "text/plain";
                                chatUserB.last_sync_time = 0;
                                chatUserB.last_time = (int) (System.currentTimeMillis() / 1000);
                                chatUserB.last_time_txt = TimeFormatter.formatTime(System.currentTimeMillis() / 1000);
                                chatUserB.readed = true;
                                chatUserB.receiver_id = userService.getCurrentUser().id;
                                DaoManagerUser.Instance().addChatUser(chatUserB, userService.getCurrentUser().id);
                                chatUsers.add(chatUserB);
                            }
                            view.showEmptyState(true);
                        } else {
                            view.showEmptyState(false);
                        }

                    } else {
                        // A non-zero error code shows the empty layout and the server's reason.
                        view.showEmptyState(false);
                        view.showToast(obj.getError_reason());
                    }
                    running = true;
                }
            }


        };
        userService.getRecentChatUsers("1", userListCallback);
    }


}
