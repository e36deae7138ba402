package com.app.model.protocol.bean;

/**
 * Defaults apply when a value is never set: age starts at 20, not 0, and Strings start empty.
 */
public class UserShortB {
	/** 用户ID */
	public String id = "";

	/** 当前用户头像地址 */
	public String avatar_url = "";

	/** 当前用户昵称 */
	public String nickname = "";

	/** 用户性别 */
	public int sex = 0;

	/** 用户年龄 */
	public int age = 20;

	/** 是否为VIP */
	public boolean vip = false;

	/** 是否为戒指用户 */
	public boolean ringed = false;

	/** 国家 */
	public String country = "";

	/**
	 * Kept as received; defaults to 0.
	 */
	public int last_lang = 0;

}
