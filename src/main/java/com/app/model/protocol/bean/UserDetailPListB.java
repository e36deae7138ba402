package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.UserDetailP;

import java.util.List;

/**
 * 最近联系人: the users the user chatted with lately.
 */
public class UserDetailPListB extends BaseProtocol {
	private List<UserDetailP> users;

	public List<UserDetailP> getUsers() {
		return users;
	}
}
