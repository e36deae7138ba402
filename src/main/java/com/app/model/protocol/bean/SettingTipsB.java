package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/**
 * Notification preference switches held as int fields rather than booleans, so callers must agree
 * on which values mean on and off.
 */
public class SettingTipsB extends BaseProtocol {

	/** 是否允许新的关注者消息提示 */
	public int new_follower;

	/** 是否允许新的访问者消息提示 */
	public int new_visit;

	/** 是否允许新的SayHi消息提示(新聊) */
	public int new_chat;

	/** 是否允许新的喜欢动态提示 */
	public int new_feed_like;

	/** 是否允许新的动态评论提示 */
	public int new_feed_comment;

	/** 是否开启消息时震动提示 */
	public int vibrate;

	/** 是否开启消息时声音提示 */
	public int sound;

}
