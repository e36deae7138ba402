package com.app.model.protocol.bean;

/**
 * A blocked user.
 */
public class BlackUserB {
	/** 用户ID */
	private String id;
	/** 头像地址 */
	private String avatar_url;
	/** 昵称 */
	private String nickname;
	/** 性别 0 女 1 男 */
	private String sex;
	/** 年龄 */
	private int age;
	/** 国家 */
	private String country;

	public String getId() {
		return id;
	}

	public String getAvatar_url() {
		return avatar_url;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSex() {
		return sex;
	}

	public int getAge() {
		return age;
	}

	public String getCountry() {
		return country;
	}
}
