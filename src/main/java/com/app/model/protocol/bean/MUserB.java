/*
 * User notification record stored through ORMLite, whose action string selects logout, update,
 * visit or follow through the four checks. Only fields marked with DatabaseField are persisted, so
 * fans_num, follow_num, title, body and sid exist only in memory.
 */
package com.app.model.protocol.bean;

import com.app.model.message.BaseModel;
import com.j256.ormlite.field.DatabaseField;

/**
 * 用户信息
 */
public class MUserB extends BaseModel {
	// M_User：User
	@DatabaseField(index = true)
	public String id = "";
	@DatabaseField
	public String nid = "";
	// message表字段
	@DatabaseField
	public String avatar_small_url = "";//avatar
	@DatabaseField
	public String nickname = "";
	@DatabaseField
	public int created_at = 0;
	public int fans_num = 0;
	public int follow_num = 0;
	// message

	@DatabaseField(index = true)
	public String action = "";
	
	public String title;
	public String body;
	public String sid;

	private String act_logout = "logout";
	
	private String act_update = "update";
	
	private String act_visit = "user_visit";
	private String act_follow = "user_follow";

	/**
	 * Each check calls action.equals, so a fresh object answers false to all four and a null
	 * action throws.
	 */
	public boolean isLogout() {
		return action.equals(act_logout);
	}
	public boolean isUpdate(){
		return action.equals(act_update);
	}
	public boolean isVisit(){
		return action.equals(act_visit);
	}
	public boolean isFollow(){
		return action.equals(act_follow);
	}
	 

}
