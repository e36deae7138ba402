/*
 * One sent-gift record: the gift, its quantity, amounts, creation time and both parties. Receiver
 * and sender each appear as an id and as a detail object, and each setter updates only its own
 * field, so the caller must keep user_id matching user and sender_id matching sender_user.
 */
package com.app.model.protocol.bean;

public class GiftSendItemB {
	/**送出礼品信息*/
	private GiftB gift;
	/**	总数量*/
	private int number;
	/**	用户信息*/
	private GiftUserInfoB user;
	/**	总金额*/
	private int total_amount;
	/**	美元*/
	private float dollar_amount;
	/**	创建时间*/
	private int created_at;
	/**接收者用户ID*/
	private int user_id;
	/**赠送者用户ID*/
	private int sender_id;
	/**	赠送者信息*/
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
	
	/**	赠送者信息*/
	public SendGiftUserInfoB getSender_user() {
		return sender_user;
	}
	/**	赠送者信息*/
	public void setSender_user(SendGiftUserInfoB sender_user) {
		this.sender_user = sender_user;
	}
	
	/**用户信息*/
	public GiftUserInfoB getUser() {
		return user;
	}
	/**用户信息*/
	public void setUser(GiftUserInfoB user) {
		this.user = user;
	}
	
	/**接收者用户ID*/
	public int getUser_id() {
		return user_id;
	}
	/**接收者用户ID*/
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	/**赠送者用户ID*/
	public int getSender_id() {
		return sender_id;
	}
	/**赠送者用户ID*/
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
	 * dollar_amount is a float kept alongside the integer total_amount; no conversion runs between
	 * them, so each must be set on its own.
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
