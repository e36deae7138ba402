/*
 * Carries the sign-up values as private fields read through getters; nickname, sex and birthday
 * can also be set here, while login name, password and avatar have only getters in this class.
 */
package com.app.model.bean;

/**
 * 注册参数, posted by UserApiImpl.register.
 */
public class RegisterB1 {
	private String login_name;
	private String password;
	/** 昵称 */
	private String nickname;
	/** 性别 */
	private int sex;
	/** 头像地址 */
	private String avatar;
	/** 生日 yyyy-MM-dd */
	private String birthday;

	public String getLogin_name() {
		return login_name;
	}

	public String getPassword() {
		return password;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getBirthday() {
		return birthday;
	}

	/**
	 * Stored as given; the yyyy-MM-dd form noted on the field is not checked here.
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
}
