/*
 * One gift that is Serializable and has setters for most fields, so it can be filled by hand as
 * well as parsed. Its id and amount are ints, while rank and the image addresses are Strings.
 */
package com.app.model.protocol.bean;

import java.io.Serializable;

/**
 * 礼物: a gift of the shop, of a gift message, or of a user's received gifts (with number).
 */
public class GiftB implements Serializable {
	private int id;
	private String name;
	/** 价格 (虚拟币) */
	private int amount;
	/** 数量 */
	private int number;
	/**
	 * The still image comes as a big and a small address, and dynamic_image_url is a third,
	 * separate one.
	 */
	private String static_image_big_url;
	private String static_image_small_url;
	private String dynamic_image_url;
	/**
	 * The status is a number and status_text is its words; nothing here keeps the two in step.
	 */
	private int status;
	private String status_text;
	private String description;
	private String rank;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * Number has no setter, so a GiftB filled only through setters keeps number at its default 0.
	 */
	public int getNumber() {
		return number;
	}

	public void setStatic_image_big_url(String static_image_big_url) {
		this.static_image_big_url = static_image_big_url;
	}

	public String getStatic_image_small_url() {
		return static_image_small_url;
	}

	public void setStatic_image_small_url(String static_image_small_url) {
		this.static_image_small_url = static_image_small_url;
	}

	public String getDynamic_image_url() {
		return dynamic_image_url;
	}

	public void setDynamic_image_url(String dynamic_image_url) {
		this.dynamic_image_url = dynamic_image_url;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}
}
