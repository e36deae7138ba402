package com.app.model.protocol;

import com.app.model.protocol.bean.GiftSendItemB;

import java.util.List;

/**
 * 送出的礼物: one page of the gifts the user sent, with the total.
 */
public class GiftSendP extends BaseProtocol {
	private List<GiftSendItemB> user_gifts;
	private int current_page;
	private int total_page;
	/** 送出礼物总数 */
	private int send_total_number;

	public List<GiftSendItemB> getUser_gifts() {
		return user_gifts;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public int getTotal_page() {
		return total_page;
	}

	public int getSend_total_number() {
		return send_total_number;
	}
}
