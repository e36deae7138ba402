package com.app.model.protocol.bean;

import java.io.Serializable;

/**
 * An option with a string id (age range, language, interest...), as listed by ItemoptionB.
 */
public class EditListB implements Serializable {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
