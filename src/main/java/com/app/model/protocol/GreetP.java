package com.app.model.protocol;

/**
 * 打招呼结果. uid is not sent by the server: UserApiImpl sets it to the greeted user.
 */
public class GreetP extends BaseProtocol {
	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
