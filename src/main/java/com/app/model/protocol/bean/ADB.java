package com.app.model.protocol.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * 广告: an ad of a fixed place in the app, kept in the system database until expires_at (seconds).
 */
public class ADB {

	/** 广告位置; value is the location the server lists the ads by */
	public enum ADPosition {
		HOME("1");

		private final String value;

		ADPosition(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/** 点击动作, as action_type */
	public enum ADType {
		DOWN(1), EMBED(2), BROWSER(3), SMS(4), TEL(5);

		private final int value;

		ADType(int value) {
			this.value = value;
		}

		public boolean equeal(int actionType) {
			return value == actionType;
		}
	}

	@DatabaseField(id = true)
	private int id;
	/** 是否启用 */
	@DatabaseField
	public boolean isEnable;
	@DatabaseField
	private int action_type;
	/** 链接, or the number to text or call */
	@DatabaseField
	private String url;
	/** 短信内容 */
	@DatabaseField
	private String content;
	/** 大图显示秒数 */
	@DatabaseField
	private int big_image_show_time;
	/** 图片 (the carousel shows it) */
	@DatabaseField
	private String image;
	/** 到期时间 (秒) */
	@DatabaseField
	private long expires_at;

	public int getAction_type() {
		return action_type;
	}

	public String getUrl() {
		return url;
	}

	public String getContent() {
		return content;
	}

	public int getBig_image_show_time() {
		return big_image_show_time;
	}

	public String getImage() {
		return image;
	}

	public long getExpires_at() {
		return expires_at;
	}
}
