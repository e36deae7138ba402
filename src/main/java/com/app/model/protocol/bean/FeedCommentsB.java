package com.app.model.protocol.bean;

/**
 * user_id is a String here, whereas CreateFeedB holds it as an int.
 */
public class FeedCommentsB {
	/** 留言ID */
	public String id;
	/** 动态ID */
	public String feed_id;
	/** 当前用户ID */
	public String user_id;
	/** 当前用户头像 */
	public String user_avatar_url;
	/** 当前用户昵称 */
	public String user_nickname;
	/** 功能:留言;默认值:;取值范围: */
	public String content;
	/** 创建时间 */
	public int created_at;

}
