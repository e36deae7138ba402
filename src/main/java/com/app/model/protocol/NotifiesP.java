package com.app.model.protocol;

import com.app.model.protocol.bean.NotifiesItemB;

import java.util.List;

/**
 * 通知: the notices the server has for the user.
 */
public class NotifiesP extends BaseProtocol {
	private List<NotifiesItemB> message_groups;

	public List<NotifiesItemB> getMessage_groups() {
		return message_groups;
	}
}
