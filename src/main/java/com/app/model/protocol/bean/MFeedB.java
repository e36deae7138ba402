/*
 * Feed notification record; isLike and isComment classify it by comparing action with fixed
 * strings.
 */
package com.app.model.protocol.bean;

import com.app.model.message.BaseModel;

public class MFeedB extends BaseModel {

	public String id = "";
	// message表字段
	public String nid = "";
	public String action = "";
	public String user_id = "";
	public String user_avatar_url = "";
	public int created_at = 0;
	//feed
	public String user_nickname = "";
	public String content = "";
	

	private String act_like = "feed_like";
	private String act_comment = "feed_comment";

	public String title;
	public String body;

	/**
	 * action starts as an empty string, so both checks return false until it is set, and a null
	 * action makes them throw NullPointerException.
	 */
	public boolean isLike() {
		return action.equals(act_like);
	}

	public boolean isComment() {
		return action.equals(act_comment);
	}

}
