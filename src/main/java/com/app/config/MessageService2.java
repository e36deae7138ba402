package com.app.config;

import com.app.model.ProgressCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.SendMessageP;

/**
 * Message sending API, reached through ServiceLocator.getMessageService. Every result comes back
 * through DataCallback; sendRichMessage also reports upload progress through ProgressCallback.
 */
public interface MessageService2 {

    /**
     * 发送文本消息
     *
     * @param type  发送类型
     * @param flag  操作标志
     */
    void sendTextMessage(String targetUserId, int type, int flag, DataCallback<SendMessageP> callback);

    /**
     * 发送通用消息
     *
     * @param content 消息内容
     */
    void sendGeneralMessage(String content, DataCallback<GeneralResultP> callback);

    /**
     * 向用户发送消息
     *
     * @param content 消息内容
     */
    void sendMessageToUser(String targetUserId, String content, DataCallback<GeneralResultP> callback);

    /**
     * 发送媒体/图片/语音消息
     *
     * @param type    消息类型
     * @param file    媒体文件
     */
    void sendMediaMessage(String targetUserId, String type, String file, DataCallback<SendMessageP> callback);

    /**
     * 发送富文本消息
     *
     * @param title    消息标题
     * @param content  消息内容
     */
    void sendRichMessage(String to, String title, String imgPath, String content, int type, DataCallback<SendMessageP> callback, ProgressCallback progressCallback);

    /**
     * 回复消息
     *
     * @param replyToId   回复目标消息 ID
     * @param content     回复内容
     */
    void replyMessage(String replyToId, String content, DataCallback<GeneralResultP> callback);
}
