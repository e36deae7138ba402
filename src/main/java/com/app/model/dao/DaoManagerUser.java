package com.app.model.dao;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.app.model.AppManager;
import com.app.model.dao.bean.ChatTranslationB;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.ChatUserIndexB;
import com.app.model.dao.bean.GreetB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.bean.MFeedB;
import com.app.model.protocol.bean.MUserB;
import com.app.util.Logger;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class DaoManagerUser {

    private static DaoManagerUser _instance = null;

    private Context context;

    private DaoManagerUser() {
        databaseHelper = null;
        userIndex = null;
        chatCacheMap = null;
        chatCacheTrans = null;
        unReadCount = 0;
    }

    public static DaoManagerUser Instance() {
        if (_instance == null) {
            _instance = new DaoManagerUser();
        }
        return _instance;
    }

    public synchronized void open(Context context, String dbName) {

        if (!TextUtils.isEmpty(dbName) && !dbName.equals(DatabaseHelperChat.DATABASE_NAME)) {

            DatabaseHelperChat.DATABASE_NAME = dbName;

            this.context = context;

            onDestroy();

            chatCacheMap = null;
            chatCacheTrans = null;

            DatabaseHelperChat helper = getHelper();

            helper.init();

            loadChatUserIndex();
        }
    }

    private DatabaseHelperChat databaseHelper = null;
    private HashMap<String, ChatUserIndexB> userIndex = null;
    private HashMap<String, List<MChatB>> chatCacheMap = null;
    private HashMap<String, SparseArray<ChatTranslationB>> chatCacheTrans = null;

    public int unReadCount = 0;

    public void loadChatUserIndex() {

        unReadCount = 0;

        if (userIndex == null) {
            userIndex = new HashMap<String, ChatUserIndexB>();
        } else {
            userIndex.clear();
        }

        try {
            GenericRawResults<String[]> rawResults = getHelper()
                    .getChatUserDao()
                    .queryRaw(
                            "select user_id,last_time,count,type from ChatUserB");

            int i;

            List<String[]> resultString = rawResults.getResults();
            for (i = 0; i < resultString.size(); i++) {
                ChatUserIndexB index = new ChatUserIndexB(
                        Integer.parseInt(resultString.get(i)[1]),
                        Integer.parseInt(resultString.get(i)[2]),
                        resultString.get(i)[3]);

                unReadCount += index.unReadCound;

                userIndex.put(resultString.get(i)[0], index);
            }

            resultString.clear();
            rawResults.close();
        } catch (SQLException | IOException e) {
            e.printStackTrace();
        }
    }

    public void clearChatUserIndex() {
        if (userIndex != null) {
            userIndex.clear();
        }
    }

    private void addChatUserIndex(String uid, ChatUserIndexB userIndex) {
        if (this.userIndex != null) {
            this.userIndex.put(uid, userIndex);
        }
    }

    private void deleteChatUserIndex(String uid) {
        if (userIndex != null) {
            ChatUserIndexB chatUserIndexB = userIndex.remove(uid);
            if(chatUserIndexB!=null){
                Logger.info("删除索引....");
            }
        }
    }

    private boolean updateChatUserIndex(String uid, int lastTime,
                                        int unReadCount, String type) {

        boolean result = false;

        if (this.userIndex != null) {
            ChatUserIndexB userIndex = this.userIndex.get(uid);
            if (userIndex != null) {

                if (lastTime > userIndex.lastTime) {
                    userIndex.lastTime = lastTime;
                    result = true;
                }
                userIndex.unReadCound += unReadCount;
            }
        }

        return result;
    }

    public ChatUserIndexB getUserIndex(String uid) {

        ChatUserIndexB index = null;

        if (userIndex != null) {
            index = userIndex.get(uid);
        }

        return index;

    }

    private void addMsgCache(MChatB chat) {
        if (chatCacheMap == null) {
            chatCacheMap = new HashMap<String, List<MChatB>>();
        }

        List<MChatB> chats = chatCacheMap.get(chat.user_id);
        if (chats == null) {
            chats = new ArrayList<MChatB>();
            chats.add(chat);
            chatCacheMap.put(chat.user_id, chats);
        } else {
            chats.add(chat);
        }
    }

    private List<MChatB> getCacheMsg(String uid, boolean isRemove) {

        List<MChatB> msgs = null;

        if (chatCacheMap != null) {

            if (isRemove) {
                msgs = chatCacheMap.remove(uid);
            } else {
                msgs = chatCacheMap.get(uid);
            }
        }

        return msgs;
    }

    public synchronized void onDestroy() {

        unReadCount = 0;

        if (databaseHelper != null) {
            OpenHelperManager.setHelper(null);
            OpenHelperManager.setOpenHelperClass(null);
            OpenHelperManager.setOpenHelperClass(DatabaseHelperChat.class);
            OpenHelperManager.setHelper(databaseHelper);
            OpenHelperManager.releaseHelper();

            databaseHelper.close();
            databaseHelper = null;
        }
    }

    public DatabaseHelperChat getHelper() {

        if (databaseHelper == null) {

            OpenHelperManager.setHelper(null);
            OpenHelperManager.setOpenHelperClass(null);

            if (context == null) {
                context = AppManager.getInstance().getContext();
            }

            databaseHelper = OpenHelperManager.getHelper(context,
                    DatabaseHelperChat.class);
        }

        return databaseHelper;
    }

    public synchronized List<ChatUserB> getChatUsers(int pageSize,
                                                     int last_time, boolean isBack, long maxRows, String userId) {

        List<ChatUserB> list = null;
        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                QueryBuilder<ChatUserB, Integer> builder = helper
                        .getChatUserDao().queryBuilder();

                builder.orderBy("last_time", false);
                Where<ChatUserB, Integer> where = builder.where().eq("receiver_id", userId);
                builder.limit(maxRows);

                if (pageSize > 0) {
                    builder.limit((long) pageSize);
                    if (isBack) {
                        if (last_time > 0) {
                            where.and().le("last_time", last_time);
                        }
                    } else {
                        if (last_time > 0) {
                            where.and().ge("last_time", last_time);
                        }
                    }
                }

                list = builder.query();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }


    public synchronized int getChatUserlastTime() {

        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                QueryBuilder<ChatUserB, Integer> builder = helper
                        .getChatUserDao().queryBuilder();

                builder.orderBy("last_time", false);
                ChatUserB chatUserB = builder.queryForFirst();
                if (chatUserB != null)
                    return chatUserB.last_time;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
    public synchronized boolean deleteChatUsers(String user_id) {

        boolean result = false;

        try {
            final DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                TransactionManager.callInTransaction(
                        helper.getConnectionSource(), new Callable<Void>() {

                            @Override
                            public Void call() throws Exception {

                                DatabaseHelperChat helper = getHelper();

                                if (helper != null) {
                                    DeleteBuilder<ChatUserB, Integer> builder = helper
                                            .getChatUserDao()
                                            .deleteBuilder();
                                    builder.where().eq("user_id",
                                            user_id);
                                    int count = builder.delete();
                                    Logger.info("删除聊天用户...");
                                    if(count>0){
                                        //删除该用户的所有聊天
                                        DeleteBuilder<MChatB, Integer> chatBuilder = helper.getChatDao().deleteBuilder();
                                        chatBuilder.where().eq("user_id", user_id);
                                        chatBuilder.delete();
                                        Logger.info("删除用户的所有聊天...");
                                    }
                                    deleteChatUserIndex(user_id);
                                }

                                return null;
                            }
                        });
                result = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void updateChatUser(MChatB chat) {
        DatabaseHelperChat helper = getHelper();
        if (helper != null) {

            try {
                UpdateBuilder<ChatUserB, Integer> builder = helper
                        .getChatUserDao().updateBuilder();
                builder.where().eq("user_id", chat.user_id);
                builder.updateColumnValue("last_time", chat.created_at);
                builder.updateColumnValue("last_content", chat.content);
                builder.updateColumnValue("type", chat.type);
                builder.update();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void updateMChat(Boolean msg_read, String id) {
        DatabaseHelperChat helper = getHelper();
        if (helper != null) {
            try {
                UpdateBuilder<MChatB, Integer> builder = helper
                        .getChatDao().updateBuilder();
                builder.where().eq("id", id);
                builder.updateColumnValue("msg_read", msg_read);
                builder.update();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void updateMChatIsOpenGift(Boolean isOpenGift, String id) {
        DatabaseHelperChat helper = getHelper();
        if (helper != null) {
            try {
                UpdateBuilder<MChatB, Integer> builder = helper
                        .getChatDao().updateBuilder();
                builder.where().eq("id", id);
                builder.updateColumnValue("isOpenGift", isOpenGift);
                builder.update();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public synchronized int addChatAndUpdateUsers(MChatB chat,
                                                  String currentChatUserId, String currentLoginUserId) {

        int result = -1;
        try {

            final MChatB chatB = chat;
            final String userId = currentLoginUserId;
            final String chatId = currentChatUserId;

            ChatUserIndexB userIndex = getUserIndex(chat.user_id);

            if (userIndex != null && userIndex.lastTime > 0) {

                TransactionManager.callInTransaction(getHelper()
                        .getConnectionSource(), new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {

                        DatabaseHelperChat helper = getHelper();

                        if (helper != null) {

                            if (addChat(chatB)) {
								Logger.info("用户存在插入一条消息....:");
                                int count = 1;

                                if (chatId.equals(chatB.user_id)
                                        || chatB.accepted
                                        || chatB.user_id.equals(userId)) {
                                    count = 0;
                                }

                                if (updateChatUserIndex(chatB.user_id,
                                        chatB.created_at, count, chatB.type)) {
                                    updateChatUser(chatB);
                                }

                                if (count > 0) {

                                    String sql = "update ChatUserB set count=count+1 where user_id = ?";

                                    helper.getChatDao().executeRaw(sql, chatB.user_id);
									Logger.info("更新用户数量....:");
                                    unReadCount += count;
                                }
                            }
                        }

                        return null;
                    }
                });

                result = 0;
            } else {

                if (userIndex == null) {
					Logger.info("消息用户信息 放入缓存");
                    addChatUserIndex(chat.user_id,
                            new ChatUserIndexB(0, 0, ""));
                    result = 1;
                } else {
                    result = 0;
                }

                addMsgCache(chat);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    public synchronized boolean addChatUser(ChatUserB user,
                                            String currentLoginUserId) {

        boolean result = false;

        try {

            ChatUserIndexB index = getUserIndex(user.user_id);

            if (index != null && index.lastTime != 0) {
                return result;
            }

            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                List<MChatB> msgs = getCacheMsg(user.user_id, true);

                int lastTime = 0;
                String lastContent = "";

                if (msgs != null) {

                    for (int i = 0; i < msgs.size(); i++) {
                        MChatB chat = msgs.get(i);

                        if (chat.created_at > lastTime) {
                            lastTime = chat.created_at;
                            lastContent = chat.content;
                        }

                        if (!chat.sender_id.equals(currentLoginUserId)) {
                            user.count++;
                        }

                        addChat(chat);
                    }

                    user.last_content = lastContent;
                    user.last_time = lastTime;
                }

                helper.getChatUserDao().create(user);

                if (index == null) {
                    index = new ChatUserIndexB(user.last_time, user.count,
                            user.type);
                } else {
                    index.lastTime = user.last_time;
                    index.unReadCound = user.count;
                }

                addChatUserIndex(user.user_id, index);

                unReadCount += user.count;

                result = true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean addChatUsers(final List<ChatUserB> userChatUserBs) {

		boolean result = false;

		try {


			TransactionManager.callInTransaction(
					getHelper().getConnectionSource(), new Callable<Void>() {

						@Override
						public Void call() throws Exception {

							DatabaseHelperChat helper = getHelper();

							if (helper != null) {
								for (ChatUserB chatUserB : userChatUserBs) {

									helper.getChatUserDao().create(chatUserB);
								}
							}
							return null;
						}

					});

			result = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

    public synchronized boolean updateChatUser(String usreId, long createAt,
                                               String content) {

        boolean result = false;

        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                UpdateBuilder<ChatUserB, Integer> builder = helper
                        .getChatUserDao().updateBuilder();

                builder.where().eq("user_id", usreId);
                builder.updateColumnValue("last_time", createAt);
                builder.updateColumnValue("last_content", content);

                builder.update();

                result = true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean updateChatUser(String usreId, String userName, String avatar_url) {

        boolean result = false;

        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                UpdateBuilder<ChatUserB, Integer> builder = helper
                        .getChatUserDao().updateBuilder();

                builder.where().eq("user_id", usreId);
                builder.updateColumnValue("nickname", userName);
                builder.updateColumnValue("avatar_url", avatar_url);
                builder.updateColumnValue("last_sync_time", System.currentTimeMillis());
                builder.update();

                result = true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean resetUserReadCount(String userId) {

        boolean result = false;

        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                UpdateBuilder<ChatUserB, Integer> builder = helper
                        .getChatUserDao().updateBuilder();

                builder.where().eq("user_id", userId);
                builder.updateColumnValue("count", 0);

                builder.update();
                ChatUserIndexB userIndex = getUserIndex(userId);

                if (userIndex != null) {

                    unReadCount -= userIndex.unReadCound;

                    userIndex.unReadCound = 0;

                    if (unReadCount < 0) {
                        unReadCount = 0;
                    }

                    result = true;
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean updateChatUser(ChatUserB user) {

        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                helper.getChatUserDao().update(user);

                result = true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public ChatUserB getChatUserB(String userId){
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                QueryBuilder<ChatUserB, Integer> builder = helper
                        .getChatUserDao().queryBuilder();

                builder.where().eq("user_id", userId);

                return builder.queryForFirst();
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    public synchronized boolean addChat(MChatB chat) {

        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null && !chatExist(chat.id)) {
                getHelper().getChatDao().create(chat);
                result = true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }


    public synchronized boolean updateChatLastLange(String id, int  lange_code) {

        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {
                UpdateBuilder<MChatB, Integer> builder = helper.getChatDao().updateBuilder();
                builder.where().eq("id",id);
                builder.updateColumnValue("lang_code",lange_code);
                int count = builder.update();
                if(count > 0){
                    result = true;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized List<MChatB> getChats(int pageSize, String userId,
                                              int created_at, boolean isBack, long maxRows) {
        List<MChatB> list = null;
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                QueryBuilder<MChatB, Integer> builder = helper
                        .getChatDao().queryBuilder();
                builder.limit(maxRows);
                builder.orderBy("created_at", false);
                Where<MChatB, Integer> where = builder.where().eq("user_id",userId);
                if (pageSize > 0) {
                    builder.limit((long) pageSize);
                    if (isBack) {
                        if (created_at > 0) {

                            where.and().le("created_at",created_at);
                        }
                    } else if (created_at > 0) {
                                where.and().ge("created_at", created_at);
                    }
                }

                list = builder.query();

                Collections.sort(list, new Comparator<MChatB>() {
                    @Override
                    public int compare(MChatB mChatB, MChatB mChatB2) {
                        return mChatB.created_at - mChatB2.created_at;
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public boolean chatExist(String id){
        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                String sql = "select cid from MChatB where id=?";
                final GenericRawResults<String[]> rawResults = helper.getChatDao().queryRaw(sql, id);

                String[] arry = rawResults.getFirstResult();

                if(arry!= null && arry.length > 0){
                    result = true;
                }

                rawResults.close();
            }
        } catch (SQLException | IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean deleteChat(int cid) {

        boolean result = false;

        try {

            int count = getHelper().getChatDao().deleteById(cid);

            if (count > 0) {
                result = true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public int getUnreadCount() {
        return unReadCount;
    }
    public void reductionUnreadCount(int unReadCount) {
         this.unReadCount -= unReadCount;
    }

    public List<GreetB> getGreatsToady(String myUid) {
        List<GreetB> greats = null;
        try {
            deleteGreatsOverdue();
            greats = getHelper().getGreatDao().queryForEq("myUid", myUid);
        } catch (Exception e) {
            if(Logger.enabled)e.printStackTrace();
        }
        return greats;
    }
    public void deleteGreatsOverdue() {
        try {
            Date date = new Date();

            long today = date.getTime()-date.getTime()%(24*3600*1000);

            DeleteBuilder<GreetB, Integer> deleteBuilder = getHelper().getGreatDao().deleteBuilder();

            deleteBuilder.where().lt("time", today);
            deleteBuilder.delete();

        } catch (Exception e) {
            if(Logger.enabled)e.printStackTrace();
        }
    }
    public void addGreat(GreetB great) {
        try {
            getHelper().getGreatDao().create(great);
        } catch (Exception e) {
            if(Logger.enabled)e.printStackTrace();
        }
    }

    public synchronized boolean loadChatUserTranslations(String userId) {
        boolean result = false;
        try {

            if (chatCacheTrans != null) {
                chatCacheTrans.clear();
            }

            DatabaseHelperChat helper = getHelper();

            if (helper != null) {

                QueryBuilder<ChatTranslationB, Integer> builder = helper
                        .getChatTDao().queryBuilder();

                builder.orderBy("msg_id", false);
                builder.where().eq("user_id", userId);

                List<ChatTranslationB> list = builder.query();

                if (list != null && list.size() > 0) {

                    for (int i = 0; i < list.size(); i++) {
                        ChatTranslationB cb = list.get(i);
                        addMsgTranslaCache(cb);
                    }
                }
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean addChatTranslaContext(ChatTranslationB chat) {

        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {
                getHelper().getChatTDao().create(chat);
                result = true;
                addMsgTranslaCache(chat);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean deleteChatTranslation(String msgId) {
        boolean result = false;

        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {
                DeleteBuilder<ChatTranslationB, Integer> builder;
                builder = helper.getChatTDao().deleteBuilder();
                builder.where().eq("msg_id", msgId);
                builder.delete();

                result = true;

                if (chatCacheTrans != null) {
                    chatCacheTrans.remove(msgId);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized ChatTranslationB getChatTranslation(String msgId,
                                                            int language) {
        ChatTranslationB ct = null;
        if (chatCacheTrans != null) {

            SparseArray<ChatTranslationB> chats = chatCacheTrans.get(msgId);
            if (chats != null) {
                ct = chats.get(language);
            }
        }

        return ct;
    }

    private void addMsgTranslaCache(ChatTranslationB chat) {
        if (chatCacheTrans == null) {
            chatCacheTrans = new HashMap<String, SparseArray<ChatTranslationB>>();
        }

        SparseArray<ChatTranslationB> chats = chatCacheTrans
                .get(chat.msg_id);

        if (chats == null) {
            chats = new SparseArray<ChatTranslationB>();
            chats.append(chat.lang_code, chat);
            chatCacheTrans.put(chat.msg_id, chats);
        } else {
            chats.append(chat.lang_code, chat);
        }
    }

    public synchronized boolean addNotify(MUserB notify) {

        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();

            if (helper != null) {
                /**
                 * 已有相同 id 和 action 的通知时只更新时间，
                 * 否则新建一条
                 */
                if(!updateNotify(notify)) {
                    getHelper().getNotifyDao().create(notify);
                }
                result = true;
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public synchronized boolean updateNotify(MUserB notify) {
        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                UpdateBuilder<MUserB, Integer> builder = helper.getNotifyDao().updateBuilder();
                builder.where().eq("id", notify.id).and().eq("action",notify.action);
                builder.updateColumnValue("created_at", notify.created_at);

                int count = builder.update();
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized boolean deleteNotify(MUserB notify) {
        boolean result = false;

        try {

            DatabaseHelperChat helper = getHelper();

            if (helper != null) {
                DeleteBuilder<MUserB, Integer> builder = helper.getNotifyDao().deleteBuilder();
                builder.where().eq("nid", notify.nid);
                builder.delete();
                result = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized boolean deleteAllNotify() {
        boolean result = false;

        try {

            DatabaseHelperChat helper = getHelper();

            if (helper != null) {
                DeleteBuilder<MUserB, Integer> builder = helper.getNotifyDao().deleteBuilder();
                builder.delete();
                result = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized List<MUserB> getNotify() {

        List<MUserB> list = null;

        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                QueryBuilder<MUserB, Integer> builder = helper.getNotifyDao().queryBuilder();
                builder.orderBy("created_at", false);
                list = builder.query();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public synchronized boolean addNotifyMsg(MsgP notify) {
        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                /**
                 * 已有相同 id 和 action 的通知时只更新时间，
                 * 否则新建一条
                 */
                if (!updateNotifyMsg(notify)) {
                    getHelper().getNotifyMsgDao().create(notify);
                }
                result = true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized boolean updateNotifyMsg(MsgP notify) {
        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                UpdateBuilder<MsgP, Integer> builder = helper.getNotifyMsgDao().updateBuilder();
                builder.where().eq("id", notify.id).and().eq("action", notify.action);
                builder.updateColumnValue("created_at", notify.created_at);
                int count = builder.update();
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized boolean deleteNotifyMsg(MsgP notify) {
        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                DeleteBuilder<MsgP, Integer> builder = helper.getNotifyMsgDao().deleteBuilder();
                builder.where().eq("nid", notify.nid);
                builder.delete();
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized boolean deleteAllNotifyMsg() {
        boolean result = false;
        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                DeleteBuilder<MsgP, Integer> builder = helper.getNotifyMsgDao().deleteBuilder();
                builder.delete();
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public synchronized List<MsgP> getNotifyMsg() {
        List<MsgP> list = null;
        try {
            DatabaseHelperChat helper = getHelper();
            if (helper != null) {
                QueryBuilder<MsgP, Integer> builder = helper.getNotifyMsgDao().queryBuilder();
                builder.orderBy("created_at", false);
                list = builder.query();
                for (int i = 0; i < list.size(); i++) {
                    Gson gson = new Gson();
                    if (list.get(i).model.equals("user")) {
                        list.get(i).user = gson.fromJson(list.get(i).obj, MUserB.class);
                    } else if (list.get(i).model.equals("feed")) {
                        list.get(i).feed = gson.fromJson(list.get(i).obj, MFeedB.class);
                    }
                }

                Collections.sort(list, new Comparator<MsgP>() {
                    @Override
                    public int compare(MsgP msgP2, MsgP msgP1) {
                        return msgP1.created_at - msgP2.created_at;
                    }

                });

                for (MsgP user : list) {
                    System.out.println(user.created_at + " = created_at");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
