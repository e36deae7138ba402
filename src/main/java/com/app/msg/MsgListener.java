package com.app.msg;

import com.app.model.protocol.MsgP;

/**
 * 监听器
 */
public interface MsgListener {

	/**
	 * 个清消息监听
	 * @param msg A MsgP
	 */
	void onMessage(MsgP msg);

	/**
	 * 获取送达唯一码
	 * @param clientId A String
	 */
	void onClientId(String clientId);
}
