package com.app.model.protocol.bean;

/**
 * A user of the who-likes-me and my-likes lists.
 */
public class FollowerB {
	/** 用户ID */
	private int id;
	/** 头像地址 */
	private String avatar_url;
	/** 昵称 */
	private String nickname;
	/** 性别 0 女 1 男 */
	private int sex;
	/** 年龄 */
	private int age;
	/** 国家 */
	private String country;
	/** 是否有戒指 */
	private boolean ringed;

	public int getId() {
		return id;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getNickname() {
		return nickname;
	}

	public int getSex() {
		return sex;
	}

	public int getAge() {
		return age;
	}

	public String getCountry() {
		return country;
	}

	public boolean isRinged() {
		return ringed;
	}
}
