package com.app.model.protocol;

import java.io.Serializable;

/**
 * An option with a numeric id (sex, country), as listed by SexoptionB.
 */
public class EditListSexB implements Serializable {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
