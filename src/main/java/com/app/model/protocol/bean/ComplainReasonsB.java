/*
 * One complaint reason entry, with id, type, name and reason as public fields.
 */
package com.app.model.protocol.bean;

public class ComplainReasonsB {

	/** id */
	public int id;

	public int type;

	public String name;
	public String reason;

}
