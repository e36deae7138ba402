package com.app.model.protocol.bean;

import java.io.Serializable;

/**
 * 相册照片: one photo of an album or a feed.
 */
public class AlbumPhotoB implements Serializable {
	private String id;
	/** 小图地址 */
	private String small_url;
	/** 大图地址 */
	private String big_url;

	public String getId() {
		return id;
	}

	public String getSmall_url() {
		return small_url;
	}

	public String getBig_url() {
		return big_url;
	}
}
