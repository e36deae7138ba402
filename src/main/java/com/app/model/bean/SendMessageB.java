package com.app.model.bean;

/**
 * 发送消息参数: a text or a gift (gift_id x gift_num) for the user uid.
 */
public class SendMessageB {
	private String uid;
	private String content;
	private String content_type;
	private int gift_id;
	private int gift_num;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public void setGift_id(int gift_id) {
		this.gift_id = gift_id;
	}

	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}
}
