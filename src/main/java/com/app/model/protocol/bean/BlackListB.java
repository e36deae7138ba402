/*
 * A paged answer of blocked users inside the BaseProtocol envelope, read through getters.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * One page of the users the user blocked.
 */
public class BlackListB extends BaseProtocol {
	private List<BlackUserB> users;
	private int current_page;
	/**
	 * This is named total_pages, unlike the total_page of FriendsP and FollowersP.
	 */
	private int total_pages;

	public List<BlackUserB> getUsers() {
		return users;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public int getTotal_pages() {
		return total_pages;
	}
}
