package com.app.model.bean;

import com.app.model.protocol.bean.UserSimpleB;

/**
 * One row of the home grid: up to three users, filled from slot 0.
 */
public class UserGroupUIB {
	private UserSimpleB[] threes = new UserSimpleB[3];

	public UserSimpleB[] getThrees() {
		return threes;
	}
}
