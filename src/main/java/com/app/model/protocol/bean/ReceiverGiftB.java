/*
 * One received-gift record with the same fields as the sent-gift item: gift, quantity, amounts,
 * time and both parties. Ids and detail objects for sender and receiver are set separately, so
 * keeping sender_id matching sender_user and user_id matching user is up to the caller.
 */
package com.app.model.protocol.bean;

public class ReceiverGiftB {
	/**赠送者用户ID*/
	private int sender_id;
	/**接收者用户ID*/
	private int user_id;
	/**各种礼物记录*/
	private GiftB gift;
	/**	数量*/
	private int number;
	/**用户信息*/
	private GiftUserInfoB user;
	/**	总金额*/
	private int total_amount;
	/**	美元*/
	private float dollar_amount;
	/**	创建时间*/
	private int created_at;
	/**赠送者信息*/
	private SendGiftUserInfoB sender_user;
	/**
	 * number is stored as given, and total_amount is not multiplied out from it here.
	 */
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public SendGiftUserInfoB getSender_user() {
		return sender_user;
	}
	public void setSender_user(SendGiftUserInfoB sender_user) {
		this.sender_user = sender_user;
	}
	
	public GiftUserInfoB getUser() {
		return user;
	}
	public void setUser(GiftUserInfoB user) {
		this.user = user;
	}

	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public int getSender_id() {
		return sender_id;
	}
	public void setSender_id(int sender_id) {
		this.sender_id = sender_id;
	}
	public int getTotal_amount() {
		return total_amount;
	}
	public void setTotal_amount(int total_amount) {
		this.total_amount = total_amount;
	}
	/**
	 * The float dollar_amount and the integer total_amount are independent, and no accessor
	 * converts one into the other.
	 */
	public float getDollar_amount() {
		return dollar_amount;
	}
	public void setDollar_amount(float dollar_amount) {
		this.dollar_amount = dollar_amount;
	}

	public int getCreated_at() {
		return created_at;
	}

	public void setCreated_at(int created_at) {
		this.created_at = created_at;
	}
	public GiftB getGift() {
		return gift;
	}
	public void setGift(GiftB gift) {
		this.gift = gift;
	}
	

}
