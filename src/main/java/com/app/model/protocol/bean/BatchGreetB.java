/*
 * Wraps the list of users in a batch greeting response, and the list reference is stored and
 * returned as is.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

import java.util.List;

/**
 * 功能:打招呼B
 */
public class BatchGreetB extends BaseProtocol {
	private List<UserGreetB> users;

	/**
	 * @return users
	 */
	public List<UserGreetB> getUsers() {
		return users;
	}

	/**
	 * @param users
	 *            要设置的 users
	 */
	public void setUsers(List<UserGreetB> users) {
		this.users = users;
	}
	
}
