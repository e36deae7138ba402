package com.app.model.protocol.bean;

/**
 * 广告: a promotion in a list (spliced in at position_index) or the splash ad (shown duration seconds).
 */
public class AdvertisingsB {
	private int id;
	/** 广告图地址, or the local file once the splash ad is cached */
	public String image;
	/** 跳转地址 */
	private String url;
	/** 展示地址 */
	private String show_url;
	/** 跳转类型 */
	private int action_type;
	/** 广告在列表中的位置 */
	private int position_index;
	/** 显示秒数 */
	private int duration;

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public String getShow_url() {
		return show_url;
	}

	public int getAction_type() {
		return action_type;
	}

	public int getPosition_index() {
		return position_index;
	}

	public int getDuration() {
		return duration;
	}
}
