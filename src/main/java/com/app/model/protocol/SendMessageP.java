/*
 * Response wrapping a single MChatB chat message, which is null until setChat is called.
 */
package com.app.model.protocol;

import com.app.model.dao.bean.MChatB;

public class SendMessageP extends BaseProtocol {

	private MChatB chat;

	public MChatB getChat() {
		return chat;
	}

	public void setChat(MChatB chat) {
		this.chat = chat;
	}

	
}
