package com.app.model.dao.bean;

import com.j256.ormlite.field.DatabaseField;

/**
 * A greet sent by myUid to uid; time in milliseconds. Rows from before today are purged.
 */
public class GreetB {
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField(index = true)
	private String myUid;
	@DatabaseField
	private String uid;
	@DatabaseField
	private long time;

	public GreetB() {

	}

	public GreetB(String myUid, String uid) {
		this.myUid = myUid;
		this.uid = uid;
		this.time = System.currentTimeMillis();
	}

	public String getUid() {
		return uid;
	}
}
