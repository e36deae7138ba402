package com.app.model.protocol.bean;

/**
 * id is a String here, while UserSimpleB holds it as an int. like_at is numeric, while
 * created_at_text is already text.
 */
public class LikeUsersB {

	/** 用户ID */
	public String id;

	/** 登录名 */
	public String login_name;

	/** 当前用户昵称 */
	public String nickname;

	/** 当前用户头像地址 */
	public String avatar_url;

	/** 性别 */
	public int sex;

	/** 性别 Text 男 | 女 */
	public String sex_text;

	/** 国家简称 */
	public String country;

	/** 生日 */
	public String birthday;

	public String user_status_text;

	/** 是否是VIP */
	public boolean vip;

	/** 年龄 */
	public int age;

	/** 身高 */
	public int height;

	/** 体重 */
	public int weight;

	/** 独白 */
	public String monologue;

	/** 关注粉丝数 */
	public int fans_num;

	/** 关注数 */
	public int follow_num;

	/** 照片头像状态 */
	public int avatar_auth;

	public int money_num;

	public int last_visitor_num;

	/** 功能:国家ID;默认值:;取值范围: */
	public int country_id;

	/** 喜欢点赞时间 */
	public int like_at;

	/** 功能:注册时间;默认值:;取值范围: */
	public String created_at_text;

}
