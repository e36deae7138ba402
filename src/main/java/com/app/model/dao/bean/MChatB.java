/*
 * Chat message row stored through ORMLite with a generated cid key and indexed user, message id
 * and creation time. Only annotated fields persist: the type string does not, so getType rebuilds
 * it from the stored numeric msgType, while setMsgType maps it back. Gift, native flag, file path,
 * acceptance and display-time fields live only in memory.
 */
package com.app.model.dao.bean;

import com.app.model.message.BaseModel;
import com.app.model.protocol.bean.GiftB;
import com.j256.ormlite.field.DatabaseField;

public class MChatB extends BaseModel {

	/**
	 * ORMLite assigns cid on insert, so an unsaved message still holds 0.
	 */
	@DatabaseField(generatedId = true)
	public int cid = 0;

	@DatabaseField(index = true)
	public String user_id = "";

	@DatabaseField(index = true)
	public String id = "";

	@DatabaseField
	public String sender_id;

	public String receiver_id;

	public String type = "";
	@DatabaseField
	public int duration;
	@DatabaseField
	public String content = "";
	@DatabaseField(index = true)
	public int created_at = 0;

	public String created_at_txt = "";
	@DatabaseField
	public int lang_code = -1;
	/**
	 * 是否接受
	 */
	public boolean accepted = false;

	@DatabaseField
	public int msgType = -1;// 1.文字 5.语音 2.jpeg图片 3.jpg图片 4.GIF图片
	@DatabaseField
	public String bigUrl = "";

	@DatabaseField
	public String smallUrl = "";
	@DatabaseField
	public boolean msg_read = false;
	@DatabaseField
	public int gift_id;
	@DatabaseField
	public int gift_number;
	@DatabaseField
	public boolean isOpenGift=false;
	public boolean isOpenGift() {
		return isOpenGift;
	}

	public void setOpenGift(boolean isOpenGift) {
		this.isOpenGift = isOpenGift;
	}

	public GiftB getGiftB() {
		return giftB;
	}

	public void setGiftB(GiftB giftB) {
		this.giftB = giftB;
	}
	private GiftB giftB;
	private boolean is_native = false;

	public boolean isIs_native() {
		return is_native;
	}

	public void setIs_native(boolean is_native) {
		this.is_native = is_native;
	}

	public String getBigUrl() {
		return bigUrl;
	}
	
	public String  filePath="";
	public void setBigUrl(String bigUrl) {
		this.bigUrl = bigUrl;
	}

	public String getSmallUrl() {
		return smallUrl;
	}

	public void setSmallUrl(String smallUrl) {
		this.smallUrl = smallUrl;
	}

	public boolean isMsg_read() {
		return msg_read;
	}

	public void setMsg_read(boolean msg_read) {
		this.msg_read = msg_read;
	}

	public int getMsgType() {
		return msgType;
	}

	/**
	 * The parameter is not read: the code comes from the current type string, so setType must run
	 * first. Example: "image/gif" gives 4, "text/html" gives 7, and any other string, including
	 * "", gives 8.
	 */
	public void setMsgType(int msgType) {
		this.msgType = type.equals("text/plain") ? 1 : type
				.equals("image/jpeg") ? 2 : type.equals("image/jpg") ? 3
				: type.equals("image/gif") ? 4 : type.equals("audio/mp3") ? 5
						: type.equals("goods/gift") ? 6 : type
								.equals("text/html") ? 7 : 8;
	}

	/**
	 * Overwrites the type field from msgType; codes 8, -1 or anything outside 1 to 7 yield "", so
	 * a string unknown to setMsgType is lost on a round trip.
	 */
	public String getType() {
		if (msgType == 1) {
			type = "text/plain";
		} else if (msgType == 2) {
			type = "image/jpeg";
		} else if (msgType == 3) {
			type = "image/jpg";
		} else if (msgType == 4) {
			type = "image/gif";
		} else if (msgType == 5) {
			type = "audio/mp3";
		} else if (msgType == 6) {
			type = "goods/gift";
		}else if (msgType == 7) {
			type = "text/html";
		}else {
			type = "";
		}
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
