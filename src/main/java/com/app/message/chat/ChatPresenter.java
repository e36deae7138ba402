/*
 * Drives one chat screen and keeps chatList as the in-memory copy of the conversation. It fills
 * the list from the local database and, at most once, from the server history, and it sends,
 * deletes, translates and receives messages. Network results arrive through DataCallback objects
 * and are written through DaoManagerUser. They then reach ChatView either directly or as codes
 * posted to the private handler. The constructor registers the presenter with MessageManager and
 * marks the partner as the current chat user, so destroy() must be called to undo both.
 * showLanguageSelector() has to run before showLanguageDialog(), which only shows the dialog that
 * the selector builds.
 */
package com.app.message.chat;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.MessageService2;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.ProgressCallback;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.ChatTranslationB;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.SendMessageP;
import com.app.model.protocol.TranslateB;
import com.app.model.protocol.UserShortP;
import com.app.model.protocol.bean.HistoryChatB;
import com.app.model.protocol.bean.UserShortB;
import com.app.msg.ChatListener;
import com.app.msg.MessageManager;
import com.app.ui.BaseView;
import com.app.util.LanguageUtil;
import com.app.util.Logger;
import com.app.util.TimeFormatter;
import com.b.e.R2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatPresenter extends BasePresenter implements ChatListener {

    /**
     * 聊天页面所有操作
     */
    private ChatView view;

    /**
     * 访客标识
     */
    private boolean isGuest = false;
    /**
     * 是否已加载聊天历史
     */
    private boolean hasLoadedHistory = false;

    /**
     * 翻译语言弹窗
     */
    private Dialog languageDialog = null;

    /**
     * 消息服务
     */
    private MessageService2 chatService = null;

    /**
     * 用户服务
     */
    private UserService userService;

    /**
     * 当前消息列表
     */
    private List<MChatB> chatList = new ArrayList<>();
    /**
     * 最后一条消息id
     */
    private String lastMsgId = "";

    /**
     * 待翻译消息在列表中的位置
     */
    private int selectedPosition = 0;
    /**
     * 当前已选语言
     */
    private int selectedLanguage = -1;

    /**
     * 是否有未读消息
     */
    private boolean hasUnreadMessages = false;

    /**
     * 翻译回调
     */
    private DataCallback<TranslateB> translateCallback = null;

    /**
     * 举报回调
     */
    private DataCallback<GeneralResultP> reportCallback = null;

    /**
     * 投诉原因
     */
    private DataCallback<GeneralResultP> complainReasonsCallback = null;

    /**
     * 聊天人信息
     */
    public ChatUserB chatUser = null;

    /**
     * 拉黑回调
     */
    private DataCallback<GeneralResultP> blockCallback = null;

    /**
     * 验证关注回调
     */
    private DataCallback<GeneralResultP> followCheckCallback = null;

    /**
     * Rebuilt on every followUser() call; on success it tells the view, and it shows the server's
     * error_reason as a toast whether or not the follow succeeded.
     */
    private DataCallback<GeneralResultP> followCallback = null;

    /**
     * Rebuilt on every loadHistory() call; it stores each server message locally and appends it to
     * chatList.
     */
    private DataCallback<HistoryChatB> historyCallback = null;

    /**
     * 消息管理器
     */
    private MessageManager messageManager;

    /**
     * Services come from ServiceLocator and MessageManager, then the presenter registers itself
     * for pushes, so chat() runs for incoming messages until destroy() removes it.
     */
    public ChatPresenter(ChatView view, ChatUserB user) {
        this.view = view;
        if (chatService == null) {
            chatService = ServiceLocator.getMessageService();
        }
        if (userService == null) {
            userService = ServiceLocator.getUserService();
        }
        if (messageManager == null) {
            messageManager = MessageManager.getInstance();
        }
        // With no current user the screen runs in guest mode, and goBack() opens the main screen
        // instead of finishing.
        if (!getService().isSessionValid()) {
            isGuest = true;
        }
        this.chatUser = user;

        MessageManager.getInstance().addChatListener(this);
        //标记当前聊天对象id
        messageManager.setCurrentChatUserId(user.user_id);
        // A positive unread count on the passed user sets hasUnreadMessages; loadChats() then
        // records the newest local message id for reportRead() to send.
        if (user != null && user.count > 0) {
            hasUnreadMessages = true;
        }
    }

    /**
     * 打开大图
     */
    public void showBigImage(String url, int width) {
        view.openBigimg(url, width);
    }

    /**
     * 返回事件
     */
    public void goBack() {
        if (isGuest)
            getService().getInputView().openMain();
        else
            view.onFinish();
    }

    /**
     * 刷新列表
     */
    public void reloadChats(MChatB chatB) {
        // Rebuilds the list from scratch: the view's list and chatList are both emptied and
        // loadChats() refills them from the database. If the database gave nothing, chatB is
        // appended so the message passed in is still present. loadChats() may meanwhile have
        // started an asynchronous history fetch, which appends its messages later.
        view.clearChatList();
        if (chatList != null) {
            chatList.clear();
        }
        loadChats(view.getParamForm().user_id, true);
        if (chatList.size() == 0 && chatB != null) {
            chatList.add(chatB);
        }
        view.setListLoadable(true);
    }

    @Override
    public void destroy() {
        // Reverses both steps taken in the constructor: it removes the listener and resets the
        // current chat user id to an empty string.
        MessageManager.getInstance().removeChatListener(this);
        MessageManager.getInstance().setCurrentChatUserId("");
    }

    @Override
    public BaseView getView() {
        return view;
    }

    /**
     * 显示语言选择器
     */
    public void showLanguageDialog(int postion) {
        // languageDialog is only created by showLanguageSelector(), so that must run first.
        // postion is the chatList index of the message to translate, and it is read when the user
        // picks a language.
        languageDialog.show();
        this.selectedPosition = postion;
    }

    /**
     * 初始化语言选择器
     */
    public void showLanguageSelector() {
        //语言选项
        final String[] str = LanguageUtil.getLanguageStrings();
        //语言选项code
        final String[] str1 = view.getActivity().getResources().getStringArray(R2.array.tranceform_code);
        //语言选择器
        languageDialog = new Dialog(view.getActivity());
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R2.layout.popupwindow_home_item);
        ListView lv_select_language = (ListView) languageDialog.findViewById(R2.id.lv_select_language);
        //设置适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getActivity(), R2.layout.popwin_listview_item, R2.id.txt_language, str);
        lv_select_language.setAdapter(adapter);
        // Display names and language codes are parallel arrays, and the clicked row index arg2
        // picks the code from str1, so both arrays need the same order and length.
        lv_select_language.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View techo_view, int arg2, long arg3) {
                languageDialog.dismiss();
                // selectedLanguage keeps the row index, not the code; this index is what is later
                // stored as lang_code on the message and on its translation row.
                selectedLanguage = arg2;
                //翻译回调初始化
                initTranslateCallback();
                view.startRequestData();
                //发送翻译请求
                userService.translateText("", str1[arg2], chatList.get(selectedPosition).content, translateCallback);
            }
        });
    }

    /**
     * 初始化翻译回调
     */
    public void initTranslateCallback() {
        // The callback is created once and reused for every translation. It reads selectedPosition
        // and selectedLanguage only when a result arrives, so a newer selection made before then
        // decides which message and language the result is filed under.
        if (translateCallback == null) {
            translateCallback = new DataCallback<TranslateB>() {
                @Override
                public void dataCallback(TranslateB obj) {
                    handleTranslate(obj);
                }

                public void handleTranslate(TranslateB obj) {
                    languageDialog.cancel();
                    view.requestDataFinish();

                    // On error 0 the message's language index is updated in memory and in the
                    // database, the translated text is stored under the message id and language
                    // index, and code 1 with true marks the list loadable. Error 2 opens the VIP
                    // products screen instead. Any other error only closes the dialog and ends the
                    // progress state.
                    if (handleResponse(obj, false)) {
                        view.requestDataFinish();
                        if (obj.getError() == 0) {
                            //修改当前消息的语言
                            MChatB chatB = chatList.get(selectedPosition);
                            chatB.lang_code = selectedLanguage;
                            DaoManagerUser.Instance().updateChatLastLange(chatB.id, selectedLanguage);

                            //翻译消息入库
                            ChatTranslationB chatTranslationB = new ChatTranslationB();
                            chatTranslationB.user_id = chatUser.user_id;
                            chatTranslationB.context = obj.getContent();
                            chatTranslationB.msg_id = getChatAt(selectedPosition).id;
                            chatTranslationB.lang_code = selectedLanguage;
                            DaoManagerUser.Instance().addChatTranslaContext(chatTranslationB);

                            Message message1 = handler.obtainMessage();
                            message1.obj = true;
                            message1.what = 1;
                            message1.sendToTarget();
                        } else if (obj.getError() == 2) {
                            getService().getInputView().openVipProducts();
                        }
                    }
                }
            };
        }
    }

    /**
     * 发送消息
     */
    public void sendMessage(String content, String filePath, int duration, String type) {
        //如果是语音：判断文件是否存在
        if(type.equals("audio/mp3")){
            // Audio whose file is missing or under 50 bytes is dropped without feedback: nothing
            // is shown and nothing is sent.
            File file = new File(filePath);
            if(!file.exists() || file.length()<50){
                return;
            }
        }
        //先将消息加入会话页面
        MChatB mChatB = new MChatB();
        // A local copy is shown at once, with msgType 0, marked native and unread, and timestamped
        // in seconds since the epoch. When content is empty, the file path is used as its content.
        mChatB.type = type;
        mChatB.sender_id = AppManager.getInstance().getUser2().id;
        mChatB.created_at = (int)(System.currentTimeMillis()/1000);
        mChatB.created_at_txt = TimeFormatter.formatTime(System.currentTimeMillis()/1000);
        mChatB.duration = duration;
        mChatB.setMsgType(0);
        mChatB.setIs_native(true);
        mChatB.setMsg_read(false);
        mChatB.filePath = filePath;//文件路径
        if(content.equals("")){
            mChatB.content = filePath;
        }else{
            mChatB.content = content;
        }
        view.addMessageToView(mChatB);

        //如果是语音
        if(type.equals("audio/mp3")){
            try {
                // For audio the calling thread blocks for one second before the list entry is
                // queued and the upload starts; an interrupt only prints the stack trace and
                // carries on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        //如果不是文字则直接为聊天列表新增一条数据，避免显示延迟
        if(!type.equals("text/plain")){
            // Non-text messages are appended to chatList through handler code 4 before the server
            // replies. Text messages enter chatList only once the server returns them.
            Message message = handler.obtainMessage();
            message.obj = mChatB;
            message.what = 4;
            message.sendToTarget();
        }

        //发送请求
        chatService.sendRichMessage(
                view.getParamForm().user_id,
                type,
                content,
                filePath,
                duration,
                new DataCallback<SendMessageP>() {
                    @Override
                    public void dataCallback(SendMessageP obj) {
                        handleSendResult(obj);
                    }

                    public void handleSendResult(SendMessageP obj) {
                        if (handleResponse(obj, true)) {
                            if (obj.getError() == 0) {
                                //发送成功的消息更新到数据库
                                MChatB chat = obj.getChat();
                                chat.setMsgType(0);
                                chat.user_id = chat.receiver_id;//收消息人的aid
                                if (chat.msgType == 2) {//图文会话
                                    chat = messageManager.parseImageUrls(chat);
                                } else if (chat.msgType == 6) {//礼物消息
                                    chat = messageManager.parseGifts(chat);
                                }
                                //入数据库（会话表和用户表）
                                int state = DaoManagerUser.Instance().addChatAndUpdateUsers(chat, chat.user_id, userService.getCurrentUser().id);
                                Logger.info("status = " + state);
                                // A result of 1 from addChatAndUpdateUsers means a new
                                // conversation row was created, so code 2 fetches and stores the
                                // partner's profile.
                                if (state == 1) {//新建了一个会话
                                    Message msg = handler.obtainMessage();
                                    msg.obj = chat;
                                    msg.what = 2;
                                    msg.sendToTarget();
                                }
                                chat.created_at_txt = TimeFormatter.formatTime(chat.created_at);
                                //更新聊天列表数据
                                chatList.add(chat);
                                //更新UI
                                if (obj.getChat().type.equals("text/plain")) {//文字聊天
                                    Message message1 = handler.obtainMessage();
                                    message1.obj = chatList.isEmpty();
                                    message1.what = 1;
                                    message1.sendToTarget();
                                } else {//非文字聊天
                                    Message message1 = handler.obtainMessage();
                                    message1.obj = obj.getChat();
                                    message1.what = 3;
                                    message1.sendToTarget();
                                }
                            } else {
                                view.showToast(obj.getError_reason());
                            }
                        }
                    }
                },
                new ProgressCallback() {}
        );
    }

    /**
     * 加载聊天数据：本地数据库中
     */
    public void loadChats(String userId, boolean isBack) {
        // Reads up to 1000 stored messages for userId and loads the stored translations for
        // chatUser before the list is built.
        List<MChatB> mChatList = DaoManagerUser.Instance().getChats(0, userId, 0, isBack, 1000L);
        /*加载本地翻译*/
        DaoManagerUser.Instance().loadChatUserTranslations(chatUser.user_id);
        // There are three outcomes. Local messages are formatted and appended; with none, the
        // server history is requested once per presenter; with none after that, the list is marked
        // not loadable. For example, a first open on an empty database calls loadHistory(), and a
        // later reload that still finds nothing calls setListLoadable(false).
        if(mChatList != null && mChatList.size() > 0){
            for(int i = 0;i < mChatList.size();i++){
                // Gift parsing here works on the list element itself, and its return value is not
                // used.
                if(mChatList.get(i).getMsgType() == 6){//礼物消息
                    messageManager.parseGifts(mChatList.get(i));
                }
                mChatList.get(i).created_at_txt=TimeFormatter.formatTime(mChatList.get(i).created_at);
            }
            chatList.addAll(mChatList);

            Message msg = handler.obtainMessage();
            msg.obj = chatList.isEmpty();
            msg.what = 1;
            msg.sendToTarget();

            // lastMsgId becomes the newest local id only when the screen was opened with unread
            // messages; this is the id that reportRead() sends.
            if(hasUnreadMessages && mChatList.size()>0) {//本地有未读消息
                //更新最后一条信息
                this.lastMsgId = mChatList.get(mChatList.size()-1).id;
            }
        }else if(!hasLoadedHistory){//没有加载过一次历史
            hasLoadedHistory = true;
            loadHistory(view.getParamForm().user_id);
        }else{//还是没有信息就设置无法加载
            view.setListLoadable(false);
        }
        // Marks the current chat user again, this time from userId rather than chatUser.
        this.messageManager.setCurrentChatUserId(String.valueOf(userId));

    }

    /**
     * 删除会话
     */
    public void deleteChat2(final int position) {
        // Exactly one of receiverId and msgId is filled. Removing the only message sends the
        // partner's user_id with an empty msgId, and any other removal sends the message id with
        // an empty receiverId. For example, with three messages position 2 sends the third
        // message's id, and with one message position 0 sends its user_id.
        String receiverId = "";
        String msgId = "";
        if (position == chatList.size() - 1) {//删除最后一条消息
            if (chatList.size() == 1) {//只有最后一条消息
                receiverId = getChatAt(position).user_id;
            } else {
                msgId = getChatAt(position).id;
            }
        } else {//不是最后一条消息
            msgId = getChatAt(position).id;
        }
        chatService.sendMessageToUser(receiverId, msgId, new DataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP obj) {
                handleDeleteResult(obj);
            }

            public void handleDeleteResult(GeneralResultP obj) {
                // position is captured when the request is made, and chatList is read again by
                // index when the reply arrives, so the list must not change in between.
                if (handleResponse(obj, true)) {
                    if (obj.getError() == obj.ErrorNone) {//删除成功
                        //删除翻译表
                        DaoManagerUser.Instance().deleteChatTranslation(getChatAt(position).id);
                        //更新用户信息
                        if (position == chatList.size() - 1) {//如果是最后一条消息
                            // When the newest message is removed, the conversation summary falls
                            // back to the previous message's time and content, or the conversation
                            // row is deleted if no other message remains.
                            if (chatList.size() > 1) {
                                MChatB lastChat = getChatAt(position - 1);
                                DaoManagerUser.Instance().updateChatUser(lastChat.user_id, lastChat.created_at, lastChat.content);
                            } else {//只有一条消息删除整个用户
                                DaoManagerUser.Instance().deleteChatUsers(getChatAt(position).user_id);
                            }
                        }
                        //删除聊天表
                        boolean bDel = DaoManagerUser.Instance().deleteChat(getChatAt(position).cid);
                        if (bDel) {
                            Logger.info("删除某条聊天信息成功。...");

                        }

                        // The entry is removed from chatList only after the database steps, which
                        // still read it at position.
                        chatList.remove(position);
                        view.setEmptyState(chatList.isEmpty());
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        });
    }

    /**
     * 返回某条消息
     */
    public MChatB getChatAt(int i) {
        // Returns null only for an empty list; on a non-empty list, an index outside it throws
        // IndexOutOfBoundsException.
        MChatB chat = null;
        if (chatList.size() > 0) {
            chat = chatList.get(i);
        }
        return chat;
    }

    /**
     * 获取消息列表
     */
    public List<MChatB> getChatList() {
        // Returns the presenter's own list rather than a copy, so callers' changes affect later
        // lookups by position.
        return this.chatList;
    }

    /**
     * 获取消息的翻译文本
     */
    public ChatTranslationB getChatTranslation2(String msgId, int last_lang) {
        return DaoManagerUser.Instance().getChatTranslation(msgId, last_lang);
    }

    /**
     * The handler is built with the no-argument constructor, so it runs on the Looper of the
     * thread that constructs the presenter. Code 1 sets list loadability from a Boolean. Code 2
     * fetches and stores the partner of a new conversation. Code 3 rebuilds the list around a
     * message. Code 4 appends a message to chatList and marks the list loadable.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if((Boolean)msg.obj == null){
                        view.setListLoadable(false);
                    }else{
                        view.setListLoadable((Boolean)msg.obj);
                    }
                    break;
                case 2:
                    //添加新会话用户
                    MChatB chat = (MChatB)msg.obj;
                    userService.getUserList((chat.user_id+""), new DataCallback<UserShortP>() {
                        @Override
                        public void dataCallback(UserShortP obj) {
                            handleUserList(obj);
                        }
                        public void handleUserList(UserShortP obj) {
                            if (obj != null) {
                                if (obj.getError() == obj.ErrorNone) {
                                    if(obj.getUsers()!=null&&obj.getUsers().size()>0){
                                        UserShortB userB = obj.getUsers().get(0);
                                        // The new ChatUserB takes its id, nickname and avatar from
                                        // the first returned user and its last content, time and
                                        // type from the message. Setting last_sync_time to now
                                        // lets syncUserInfo() skip a refetch while
                                        // TimeFormatter.isRecent accepts that time.
                                        ChatUserB user = new ChatUserB(
                                                userB.id,
                                                userB.nickname,
                                                chat.content,
                                                chat.created_at,
                                                true,
                                                userB.avatar_url,
                                                chat.type,
                                                userService.getCurrentUserId());
                                        user.last_sync_time = System.currentTimeMillis();
                                        DaoManagerUser.Instance().addChatUser(user, userService.getCurrentUser().id);
                                        Logger.info("发送消息插入用户记录");
                                    }

                                }
                            }
                        }
                    });
                    break;
                case 3:
                    //刷新列表
                    reloadChats((MChatB)msg.obj);
                    break;
                case 4:
                    chatList.add((MChatB)msg.obj);
                    view.setListLoadable(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 是否消息的用户是自己
     */
    public boolean isSelf(String user_id) {
        return user_id.equals(userService.getCurrentUser().id);
    }

    /**
     * 我的图片地址
     */
    public String getMyAvatarUrl() {
        return userService.getCurrentUser().avatar_url;
    }

    /**
     * 跳转到用户中心
     */
    public void gotoUserCenter(String user_id) {
        view.gotoUserCenter(user_id);
    }

    /**
     * 同步用户信息：最后同步时间已过期时重新获取用户信息
     */
    public void syncUserInfo(ChatUserB user) {
        // The partner's unread count is reset, and the app-wide status is refreshed from the total
        // unread count, before any network call.
        resetUnread(user.user_id);
        // The profile is only refetched when TimeFormatter.isRecent rejects last_sync_time. The
        // database and view are only updated when the nickname or avatar differ.
        if (!TimeFormatter.isRecent(user.last_sync_time)) {
            userService.getUserList(user.user_id+"", new DataCallback<UserShortP>() {
                @Override
                public void dataCallback(UserShortP obj) {
                    handleUserInfo(obj);
                }

                public void handleUserInfo(UserShortP obj) {
                    if (obj != null) {
                        if (obj.getError() == obj.ErrorNone) {
                            if(obj.getUsers()!=null&&obj.getUsers().size()>0){
                                UserShortB userB = obj.getUsers().get(0);
                                //判断昵称和头像是否需要更换
                                if (!user.nickname.equals(userB.nickname) || !user.avatar_url.equals(userB.avatar_url)) {
                                    DaoManagerUser.Instance().updateChatUser(userB.id, userB.nickname, userB.avatar_url);
                                    view.updateUserInfo(userB.nickname, userB.avatar_url);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 上报已读消息
     */
    public void reportRead(String aid) {
        // Nothing is sent until lastMsgId is set, either by loadChats() on an open with unread
        // messages or by chat() for each push. Errors show a toast, and success is silent.
        if (!TextUtils.isEmpty(lastMsgId)) {
            //上报已读
            if(Logger.enabled){
                Logger.info("上报已读消息："+lastMsgId);
            }
            chatService.replyMessage(aid, lastMsgId, new DataCallback<GeneralResultP>() {
                @Override
                public void dataCallback(GeneralResultP obj) {
                    handleReportResult(obj);
                }

                public void handleReportResult(GeneralResultP obj) {
                    if (handleResponse(obj, true)) {
                        if (obj.getError() != obj.ErrorNone) {
                            view.showToast(obj.getError_reason());
                        }
                    }
                }
            });
        }

    }

    /**
     * 重置会话未读标示
     */
    public void resetUnread(String user_id) {
        DaoManagerUser.Instance().resetUserReadCount(user_id);
        getService().setStatus(DaoManagerUser.Instance().getUnreadCount());
    }

    /**
     * 收到消息
     */
    @Override
    public void chat(MChatB push) {
        Logger.info("聊天页收到消息");
        // Only messages sent by chatUser are handled; pushes from other senders are ignored here.
        if(push.sender_id.equals(this.chatUser.user_id)){
            push.created_at_txt = TimeFormatter.formatTime(push.created_at);
            if (push.type.equals("goods/gift")) {
                push = messageManager.parseGifts(push);
            }
            // lastMsgId follows every accepted push, so the next reportRead() covers it.
            lastMsgId = push.id;
            //添加到消息列表 (on the screen's thread: pushes arrive on the message worker's thread)
            handler.obtainMessage(4, push).sendToTarget();
        }
    }

    /**
     * Pushed user updates are ignored on this screen.
     */
    @Override
    public void user(ChatUserB user) {

    }

    /**
     * 加载投诉理由
     */
    public void loadComplainReasons() {
        // Shows progress, then on success passes the reasons to showComplainReasons(); otherwise
        // it shows the error as a toast.
        view.startRequestData();
        complainReasonsCallback = new DataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP obj) {
                handleComplainReasons(obj);
            }

            public void handleComplainReasons(GeneralResultP obj) {
                super.dataCallback(obj);
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    if(obj.getError() == obj.ErrorNone){
                        view.showComplainReasons(obj.getReasons());
                    }else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        };
        userService.getComplainReasons(complainReasonsCallback, "0");
    }

    /**
     * 拉黑用户
     */
    public void blockUser(String user_id) {
        // A null or empty user_id sends no request, since TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(user_id)) {
            initBlockCallback();//初始化回调

            //发起请求
            userService.addToBlackList(user_id, blockCallback);
        }
    }

    /**
     * 初始化拉黑回调
     */
    private void initBlockCallback() {
        // A new callback is built on every call, and the server's error_reason is shown as a toast
        // in both outcomes.
        blockCallback = new DataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP obj) {
                handleBlockResult(obj);
            }

            public void handleBlockResult(GeneralResultP obj) {
                if (handleResponse(obj, false)) {
                    if (obj.getError() == obj.ErrorNone) {
                        view.showToast(obj.getError_reason());
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        };
    }

    /**
     * 更新消息是否已阅读
     */
    public void updateMessageRead(Boolean is_read,String id) {
        DaoManagerUser.Instance().updateMChat(is_read,id);
    }

    /**
     * 验证User是否已加关注
     */
    public void checkFollowed(String user_id) {
        // Only a followed result changes the view; a successful not-followed answer is silent.
        view.startRequestData();
        followCheckCallback = new DataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP obj) {
                handleFollowCheck(obj);
            }

            public void handleFollowCheck(GeneralResultP obj) {
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    if (obj.getError() == obj.ErrorNone) {
                        if (obj.isFollowed()) {//已关注
                            view.showFollowed();
                        }
                    } else {
                        view.showToast(obj.getError_reason());
                    }
                }
            }
        };
        userService.checkCanFollow(user_id, followCheckCallback);
    }

    /**
     * 用户关注|取消关注
     */
    public void followUser(String aid){
        view.startRequestData();
        followCallback = new DataCallback<GeneralResultP>() {
            @Override
            public void dataCallback(GeneralResultP obj) {
                handleFollowResult(obj);
            }
            public void handleFollowResult(GeneralResultP obj) {
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    if (obj.getError() == 0) {
                        view.onFollowSuccess();
                    }
                    view.showToast(obj.getError_reason());
                }
            }
        };
        userService.addFollow(aid, followCallback);
    }

    /**
     * 历史消息加载，并插入数据库
     */
    public void loadHistory(String user_id) {
        view.startRequestData();
        historyCallback = new DataCallback<HistoryChatB>() {
            @Override
            public void dataCallback(HistoryChatB obj) {
                handleHistory(obj);
            }
            public void handleHistory(HistoryChatB obj) {
                view.requestDataFinish();
                if (handleResponse(obj, false)) {
                    if (obj.getError() == 0) {
                        // An empty history only ends the progress state; onHistoryLoaded() and
                        // setListLoadable(true) run only when messages arrived.
                        if(obj.getChats().size() > 0){
                            // Server chats are walked from last to first, so chatList receives
                            // them in reverse of the returned order. Each one gets the partner as
                            // user_id, is parsed for images or gifts, and is stored; a new
                            // conversation also posts code 2.
                            for(int i=obj.getChats().size()-1; i>=0; i--){

                                MChatB msg = obj.getChats().get(i);
                                msg.user_id = view.getParamForm().user_id;//接收人的aid
                                msg.setMsgType(0) ;

                                if(msg.msgType == 2){
                                    //图文聊天
                                    msg = messageManager.parseImageUrls(msg);
                                }else if(msg.msgType == 6){
                                    //礼物消息
                                    msg = messageManager.parseGifts(msg);
                                }
                                //插入数据库
                                int state = DaoManagerUser.Instance().addChatAndUpdateUsers(msg, msg.user_id, userService.getCurrentUser().id) ;
                                Logger.info("status = " + state);
                                if (state == 1) {
                                    Message messageUser = handler.obtainMessage();
                                    messageUser.obj = msg;
                                    messageUser.what = 2;
                                    messageUser.sendToTarget();
                                }

                                msg.created_at_txt=TimeFormatter.formatTime(obj.getChats().get(i).created_at);

                                chatList.add(msg);
                            }
                            view.onHistoryLoaded();
                            view.setListLoadable(true);

                        }
                    }else {
                        view.showToast(obj.getError_reason());
                    }

                }
            }
        };
        userService.getChatHistory(user_id,historyCallback);
    }

    /**
     * 获取当前聊天用户的aid
     */
    public String getCurrentUserId() {
        // Returns the chat partner's user_id from the view's parameters, not the signed-in user's
        // id.
        return view.getParamForm().user_id;
    }

    /**
     * 跳转到礼品商店
     */
    public void toGiftShop(String msg_uid) {
        view.toGiftShop(msg_uid);
    }

    /**
     * 更新礼品已打开状态
     */
    public void updateGiftOpenState(Boolean isOpenGift,String id) {
        DaoManagerUser.Instance().updateMChatIsOpenGift(isOpenGift,id);
    }

    /**
     * 开通vip
     */
    public void openVipProducts() {
        // Builds a relative products path carrying the app config's deviceKey and the partner's
        // user_id, and opens it through the input view's web screen.
        String device = "/m/products?fee_type=vip&sdks=" + getService().getAppConfig().deviceKey + "&receiver_user_id=" + chatUser.user_id;
        getService().getInputView().openWeb(device);
    }
}
