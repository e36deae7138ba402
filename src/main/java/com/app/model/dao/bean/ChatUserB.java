/*
 * ORMLite row for one chat partner in a conversation list, keyed by user_id and holding the latest
 * message text, time, read flag, counter, type, receiver and avatar. Three constructors fill
 * different subsets of fields, leaving the rest at their declared defaults.
 */
package com.app.model.dao.bean;

import com.app.model.message.BaseModel;
import com.j256.ormlite.field.DatabaseField;

public class ChatUserB extends BaseModel {
	/**
	 * Being the id column, user_id identifies the record, so rows for the same partner share one
	 * key.
	 */
	@DatabaseField(id = true, unique = true)
	public String user_id;
	@DatabaseField
	public String nickname = "";
	@DatabaseField
	public String last_content = "";
	@DatabaseField(index = true)
	public int last_time = 0;
	/**
	 * Not annotated, so it is never stored and must be filled in memory after loading.
	 */
	public String last_time_txt;

	@DatabaseField
	public boolean readed;

	@DatabaseField
	public long last_sync_time = 0;

	@DatabaseField
	public int count;

	@DatabaseField
	public String type = "";

	@DatabaseField
	public String receiver_id;
	@DatabaseField
	public String avatar_url;

	/**
	 * ORMLite needs this no-argument constructor to build rows before setting their columns.
	 */
	public ChatUserB() {

	}

	public ChatUserB(String user_id, int last_time, String last_content,
			int count) {
		this.user_id = user_id;
		this.last_content = last_content;
		this.last_time = last_time;
		this.count = count;
	}
	public ChatUserB(String user_id, String nickname, String last_content,
			int last_time, boolean readed) {
		this.user_id = user_id;
		this.nickname = nickname;
		this.last_content = last_content;
		this.last_time = last_time;
		this.readed = readed;
	}
	public ChatUserB(String user_id, String nickname, String last_content,
			int last_time, boolean readed, String avatar_url, String type,String receiverId) {
		this.user_id = user_id;
		this.nickname = nickname;
		this.last_content = last_content;
		this.last_time = last_time;
		this.readed = readed;
		this.avatar_url = avatar_url;
		this.type = type;
		this.receiver_id = receiverId;
	}
}
