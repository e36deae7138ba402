/*
 * Push message record that is also stored locally through ORMLite. Fields marked @DatabaseField
 * become columns, while chat, user, feed, icon_url and user_id are not persisted. The model string
 * classifies the message, and the three isModel methods test it.
 */
package com.app.model.protocol;

import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.bean.MFeedB;
import com.app.model.protocol.bean.MUserB;
import com.j256.ormlite.field.DatabaseField;

public class MsgP extends BaseProtocol {
	/**
	 * model == chat; 聊天消息推送
	 * model == user; 用户相关推送
	 * model == feed; 动态相关推送
	 */	

	public boolean isModelChat() {
		// Each check compares model with a fixed private string. model defaults to an empty
		// string, so all three return false until it is set. A null model would throw.
		return model.equals(model_chat);
	}

	public boolean isModelUser() {
		return model.equals(model_user);
	}
	public boolean isModelFeed() {
		return model.equals(model_feed);
	}

	@DatabaseField
	public String uid;
	@DatabaseField
	public String title;
	@DatabaseField
	public String obj;
	@DatabaseField
	public String body;
	public MChatB chat;
	public MUserB user;
	public MFeedB feed;
	
	// 消息推送使用的字段，也作为本地消息分类记录
	@DatabaseField(index = true)
	public String id = "";
	@DatabaseField
	public String model = "";
	@DatabaseField
	public int created_at = 0;
	@DatabaseField
	public String nid = "";
	@DatabaseField
	public String action = "";//消息推送动作
	
	public String icon_url;
	
	public String user_id;

	private String model_chat = "chat";
	private String model_user = "user";
	private String model_feed = "feed";
}
