package com.app.model.protocol.bean;

/**
 * A user recommended for the batch greet.
 */
public class UserGreetB {
	private String id;
	private String avatar_url;

	public String getId() {
		return id;
	}

	public String getAvatar_url() {
		return avatar_url;
	}
}
