package com.app.model.protocol;

import com.app.model.protocol.bean.ReceiverGiftB;

import java.util.List;

/**
 * 收到的礼物: one page of the gifts the user received, with the totals.
 */
public class ReceiverGiftP extends BaseProtocol {
	private List<ReceiverGiftB> user_gifts;
	private int current_page;
	private int total_page;
	/** 收到礼物总数 */
	private int received_total_number;
	/** 礼物总值 (美元) */
	private float total_dollar_money;

	public List<ReceiverGiftB> getUser_gifts() {
		return user_gifts;
	}

	public int getCurrent_page() {
		return current_page;
	}

	public int getTotal_page() {
		return total_page;
	}

	public int getReceived_total_number() {
		return received_total_number;
	}

	public float getTotal_dollar_money() {
		return total_dollar_money;
	}
}
