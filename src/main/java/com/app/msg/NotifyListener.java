package com.app.msg;

import com.app.model.protocol.MsgP;

/**
 * 监听器
 */
public interface NotifyListener {

	/**
	 * 通知消息监听
	 * @param msg A MsgP
	 */
	void onNotify(MsgP msg);
}
