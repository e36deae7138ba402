/*
 * Holds one chat message as an ORMLite row and maps between a type string and a numeric msgType
 * code both ways. Only fields with @DatabaseField are stored, so type, receiver_id and accepted
 * are lost on reload, and type has to be rebuilt from msgType with toType.
 */
package com.app.model.protocol.bean;

import com.app.model.message.BaseModel;
import com.j256.ormlite.field.DatabaseField;

public class MChatB extends BaseModel {
	public String type = "";
	@DatabaseField(generatedId = true)
	public int cid = 0;//自增长的ID
	@DatabaseField(index = true)
	public String user_id = "";//所属自己的ID
	@DatabaseField(index = true)
	public String id = "";//对方的ID
	public String receiver_id;
	@DatabaseField
	public String sender_id;
	@DatabaseField
	public String content = "";
	@DatabaseField(index = true)
	public int created_at = 0;
	@DatabaseField
	public int lang_code = -1;
	public boolean accepted = false;
	@DatabaseField
	public int msgType = -1;  //对应Msg中的type类型，如1:普通文本,2:图片,3:gif

	/**
	 * An unmatched string leaves msgType unchanged, so "text/html" keeps the default -1.
	 */
	public void toMsgType() {
		if (type.equals("text/plain"))
			msgType = 1;
		else if (type.equals("jpeg/image"))
			msgType = 2;
		else if (type.equals("gif/image"))
			msgType = 3;
		else if (type.equals("json/text"))
			msgType = 4;
	}

	/**
	 * Codes outside 1 to 4 leave type unchanged, so the default -1 keeps type as "".
	 */
	public void toType() {
		if (msgType == 1)
			type = "text/plain";
		else if (msgType == 2)
			type = "jpeg/image";
		else if (msgType == 3)
			type = "gif/image";
		else if (msgType == 4)
			type = "json/text";
	}

}
