package com.app.model.protocol;

import com.app.model.protocol.bean.FollowerB;

import java.util.List;

/**
 * One page of the users who like the user, or whom the user likes.
 */
public class FollowersP extends BaseProtocol {
	private List<FollowerB> users;
	private int current_page;
	private int total_page;

	public List<FollowerB> getUsers() {
		return users;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public int getTotal_page() {
		return total_page;
	}
}
