package com.app.msg;

/**
 * Takes what the push receiver hands over: a payload (a MsgP as JSON bytes) and the push client id.
 * MessageManager is the one used when MsgReceiver is given none.
 */
public interface MessageObserver {

	/**
	 * 透传消息
	 * @param data A byte[]
	 */
	void onPayload(byte[] data);

	/**
	 * 推送客户端id
	 * @param cid A String
	 */
	void dispatchClientId(String cid);
}
