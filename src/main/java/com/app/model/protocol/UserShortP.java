package com.app.model.protocol;

import com.app.model.protocol.bean.UserShortB;

import java.util.List;

public class UserShortP extends BaseProtocol {

	/**
	 * Null until setList is called; the accessors are named getList and setList rather than after
	 * the field.
	 */
	private List<UserShortB> users;


	public List<UserShortB> getList() {
		return users;
	}

	public void setList(List<UserShortB> list) {
		users = list;
	}

}
