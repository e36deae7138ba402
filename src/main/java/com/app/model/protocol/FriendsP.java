/*
 * A paged server answer: the BaseProtocol error envelope, then FriendsB rows and page numbers,
 * read only through getters.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.FriendsB;

import java.util.List;

/**
 * One page of the user's friends.
 */
public class FriendsP extends BaseProtocol {
	private List<FriendsB> users;
	/**
	 * Comparing current_page with total_page tells whether more friends remain.
	 */
	private int current_page;
	private int total_page;

	public List<FriendsB> getUsers() {
		return users;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public int getTotal_page() {
		return total_page;
	}
}
