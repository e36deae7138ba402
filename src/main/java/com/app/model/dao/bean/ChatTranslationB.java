/*
 * ORMLite row holding a message's text for one user and numeric language code, with msg_id and
 * user_id indexed for lookup.
 */
package com.app.model.dao.bean;

import com.j256.ormlite.field.DatabaseField;

public class ChatTranslationB {
	@DatabaseField(index = true)
	public String msg_id;

	@DatabaseField(index = true)
	public String user_id;

	@DatabaseField
	public int lang_code;
	
	@DatabaseField
	public String  context;

	public ChatTranslationB() {

	}

	public ChatTranslationB(String msg_id, String user_id, int lang_code,
			String context) {
		this.msg_id = msg_id;
		this.user_id = user_id;
		this.lang_code = lang_code;
		this.context = context;
	}

}
