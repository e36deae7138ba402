/*
 * Response wrapping a list of UserShortB entries that is reached through a plain getter and
 * setter.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.UserShortB;

import java.util.List;

public class UserShortP extends BaseProtocol {

	/**
	 * Null until setUsers is called.
	 */
	private List<UserShortB> users;


	public List<UserShortB> getUsers() {
		return users;
	}

	public void setUsers(List<UserShortB> users) {
		this.users = users;
	}

}
