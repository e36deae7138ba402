package com.app.model.dao.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * The device's settings, kept as the single row id 1 of the system database.
 */
public class SysConfigB {
	@DatabaseField(id = true)
	public int id = 1;
	/** 设备会话sid, used until a user logs in */
	@DatabaseField
	public String sid = "";
	/** 界面语言, null until the first start picks one */
	@DatabaseField
	public String language_code;
	/** 最后登录的用户id */
	@DatabaseField
	private String lastUid = "";
	@DatabaseField
	private boolean autoLogin;
	/** 声音提醒 */
	@DatabaseField
	private boolean sound = true;
	/** 震动提醒 */
	@DatabaseField
	private boolean vibrate = true;
	/** 新消息提示 */
	@DatabaseField
	private boolean msg_tips = true;
	/** 发动态时带位置 */
	@DatabaseField
	private boolean is_position;

	public String getLastUid() {
		return lastUid;
	}

	public void setLastUid(String lastUid) {
		this.lastUid = lastUid;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isVibrate() {
		return vibrate;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	public boolean isMsg_tips() {
		return msg_tips;
	}

	public void setMsg_tips(boolean msg_tips) {
		this.msg_tips = msg_tips;
	}

	public boolean isIs_position() {
		return is_position;
	}

	public void setIs_position(boolean is_position) {
		this.is_position = is_position;
	}
}
