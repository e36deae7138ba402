package com.app.model.protocol.bean;

/**
 * 用户信息 of a gift record: the receiver.
 */
public class GiftUserInfoB {
	public String avatar_url;
	private String nickname;

	public String getNickname() {
		return nickname;
	}
}
