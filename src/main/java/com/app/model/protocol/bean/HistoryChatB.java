package com.app.model.protocol.bean;

import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * 聊天记录: the messages of one conversation, newest first.
 */
public class HistoryChatB extends BaseProtocol {
	private List<MChatB> chats;

	public List<MChatB> getChats() {
		return chats;
	}
}
