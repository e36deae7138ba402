package com.app.model.protocol.bean;

/**
 * Per the note on id, a Facebook login puts the email in id, and other providers put their user id
 * there.
 */
public class ThirdAuthB {
//	access_token	当前登录用户的access token
//	oauth_consumer_key	第三方开发者身份标识
//	openid	当前登录用户的open id
//	name	当前登录用户的昵称
//	id	当前登录用户的用户id
//	email	当前登录用户的邮箱
//	app_id	当前应用的id
//	third_name	当前登录用户使用的第三方账号类型
	
	/** fb约定有email，其它为id */
	public String id;
	public String email;
	public String name;
	
	/** qq sina */
	public String access_token;
	public String oauth_consumer_key; //qq
	public String openid; //qq
	public String app_id;
	public String third_name;
	
}
