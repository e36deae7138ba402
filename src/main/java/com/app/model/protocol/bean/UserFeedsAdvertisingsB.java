package com.app.model.protocol.bean;

public class UserFeedsAdvertisingsB {
	/** 广告标题 */
	public String title;

	/** 广告ID */
	public String id;

	/** 广告内容 */
	public String content;

	/** 广告图片 */
	public String image;

	/** 跳转地址 */
	public String url;

	/** 跳转类型 */
	public int action_type;

	/** 广告位置 */
	public int position_index;

	/**
	 * show_url is separate from url; both are kept as received.
	 */
	public String show_url;

}
