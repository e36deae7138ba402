package com.app.core;

import android.text.TextUtils;

import com.app.config.DataCallback;
import com.app.config.MessageService2;
import com.app.model.AppManager;
import com.app.model.ProgressCallback;
import com.app.model.net.HTTPCaller;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.SendMessageP;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * A single shared instance that sends the chat requests: messages (text, image, audio, gift),
 * deletes, read reports and delivery confirmations. Like UserApiImpl, each call builds its URL
 * through AppManager.buildUrl, attaches the AppManager headers and hands the request to
 * HTTPCaller, which adds the common parameters. A sent message comes back as SendMessageP.chat.
 */
public class ChatApi implements MessageService2 {
    private static ChatApi instance = null;

    private ChatApi() {
    }

    /**
     * Created lazily on the first call, with no locking.
     */
    public static ChatApi getInstance() {
        if (instance == null) {
            instance = new ChatApi();
        }
        return instance;
    }

    /**
     * Sends a gift: type is the gift id, flag the number of gifts.
     */
    @Override
    public void sendTextMessage(String targetUserId, int type, int flag, DataCallback<SendMessageP> callback) {
        List<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
        form.add(new BasicNameValuePair("receiver_id", targetUserId));
        form.add(new BasicNameValuePair("type", "goods/gift"));
        form.add(new BasicNameValuePair("gift_id", String.valueOf(type)));
        form.add(new BasicNameValuePair("gift_num", String.valueOf(flag)));
        HTTPCaller.Instance().post(SendMessageP.class,
                "sendGift", AppManager.getInstance().buildUrl("/api/chats/send"),
                AppManager.getInstance().getHeaders(), form, callback);
    }

    /**
     * Confirms to the server that the pushed messages arrived; content holds their ids, comma
     * separated.
     */
    @Override
    public void sendGeneralMessage(String content, DataCallback<GeneralResultP> callback) {
        List<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
        form.add(new BasicNameValuePair("ids", content));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "confirmMessages", AppManager.getInstance().buildUrl("/api/chats/confirm"),
                AppManager.getInstance().getHeaders(), form, callback);
    }

    /**
     * Deletes one message (content is its id), or, with an empty id, the whole conversation with
     * targetUserId.
     */
    @Override
    public void sendMessageToUser(String targetUserId, String content, DataCallback<GeneralResultP> callback) {
        List<BasicNameValuePair> query = new ArrayList<BasicNameValuePair>();
        query.add(new BasicNameValuePair("receiver_id", targetUserId == null ? "" : targetUserId));
        query.add(new BasicNameValuePair("id", content == null ? "" : content));
        String url = AppManager.getInstance().buildUrl("/api/chats/delete")
                + "?" + URLEncodedUtils.format(query, "utf-8");
        HTTPCaller.Instance().delete(GeneralResultP.class,
                "deleteChat", url, AppManager.getInstance().getHeaders(), callback);
    }

    /**
     * Sends a message without a file: type is the content type ("text/plain"), file the text.
     */
    @Override
    public void sendMediaMessage(String targetUserId, String type, String file, DataCallback<SendMessageP> callback) {
        sendRichMessage(targetUserId, type, file, "", 0, callback, null);
    }

    /**
     * Sends a message of the given content type: text, or an image or audio clip whose local file
     * is uploaded as "file" (multipart). duration is the clip's length in seconds.
     */
    @Override
    public void sendRichMessage(String to, String type, String content, String filePath, int duration,
            DataCallback<SendMessageP> callback, ProgressCallback progressCallback) {
        String url = AppManager.getInstance().buildUrl("/api/chats/send");
        List<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
        form.add(new BasicNameValuePair("receiver_id", to));
        form.add(new BasicNameValuePair("type", type));
        form.add(new BasicNameValuePair("content", content));
        form.add(new BasicNameValuePair("duration", String.valueOf(duration)));
        if (TextUtils.isEmpty(filePath)) {
            HTTPCaller.Instance().post(SendMessageP.class,
                    "sendMessage", url, AppManager.getInstance().getHeaders(), form, callback);
        } else {
            form.add(new BasicNameValuePair("file", filePath));
            HTTPCaller.Instance().postFile(SendMessageP.class,
                    "sendMessage", url, AppManager.getInstance().getHeaders(), form,
                    progressCallback, callback);
        }
    }

    /**
     * Reports the messages of replyToId (the chat partner) read, up to and including the message
     * whose id is content.
     */
    @Override
    public void replyMessage(String replyToId, String content, DataCallback<GeneralResultP> callback) {
        List<BasicNameValuePair> form = new ArrayList<BasicNameValuePair>();
        form.add(new BasicNameValuePair("sender_id", replyToId));
        form.add(new BasicNameValuePair("last_id", content));
        HTTPCaller.Instance().post(GeneralResultP.class,
                "reportRead", AppManager.getInstance().buildUrl("/api/chats/read"),
                AppManager.getInstance().getHeaders(), form, callback);
    }
}
