/*
 * Paged gift list response that carries the GiftB entries, the page counters and the current
 * user's virtual currency balance, each as a plain field with a getter and setter.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.GiftB;

import java.util.ArrayList;

public class GiftP extends BaseProtocol {
	
	/**
	"current_page":2,	
	"user_money":1100,	#当前用户虚拟币
	"total_entries":40,	#记录总数
	"total_page":3,	    #总页数
	"per_page":15,	    #每页记录数
	"gifts":[		
	 */
	
	private int current_page;
	private int user_money;
	private int total_entries;
	/**
	 * total_page, total_entries and per_page are stored as received; nothing checks that they
	 * agree with each other or with the size of gifts.
	 */
	private int total_page;
	private int per_page;
	/**
	 * Null until setGifts is called, whereas the int counters default to 0.
	 */
	private ArrayList<GiftB> gifts;
	
	public int getCurrent_page() {
		return current_page;
	}
	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}
	public int getUser_money() {
		return user_money;
	}
	public void setUser_money(int user_money) {
		this.user_money = user_money;
	}
	public int getTotal_entries() {
		return total_entries;
	}
	public void setTotal_entries(int total_entries) {
		this.total_entries = total_entries;
	}
	public int getTotal_page() {
		return total_page;
	}
	public void setTotal_page(int total_page) {
		this.total_page = total_page;
	}
	public int getPer_page() {
		return per_page;
	}
	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}
	public ArrayList<GiftB> getGifts() {
		return gifts;
	}
	public void setGifts(ArrayList<GiftB> gifts) {
		this.gifts = gifts;
	}

}
