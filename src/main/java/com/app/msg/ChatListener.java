package com.app.msg;

import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;

/**
 * 监听器
 */
public interface ChatListener {
	/**
	 * 聊天消息
	 * @param msg A MChatB
	 */
	void chat(MChatB msg);

	/**
	 * 聊天用户图像更新
	 * @param user A ChatUserB
	 */
	void user(ChatUserB user);
}
