package com.app.model.protocol.bean;

/**
 * 赠送者信息 of a gift record: the sender.
 */
public class SendGiftUserInfoB {
	private String avatar_url;
	private String nickname;

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getNickname() {
		return nickname;
	}
}
