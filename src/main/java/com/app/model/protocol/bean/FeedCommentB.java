/*
 * The server's answer to posting a comment: the BaseProtocol envelope plus the comment's fields,
 * all Strings and read only through getters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * 发表评论结果: the new comment, copied by the callers into a FeedCommentsB.
 */
public class FeedCommentB extends BaseProtocol {
	private String id;
	/**
	 * This is a String, the same type as FeedsB.id, and names the feed the comment belongs to.
	 */
	private String feed_id;
	private String user_id;
	private String user_avatar_url;
	private String user_nickname;
	private String content;

	public String getId() {
		return id;
	}

	public String getFeed_id() {
		return feed_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_avatar_url() {
		return user_avatar_url;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public String getContent() {
		return content;
	}
}
