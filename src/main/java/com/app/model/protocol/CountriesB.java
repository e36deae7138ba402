package com.app.model.protocol;

import java.io.Serializable;

/**
 * 国家: one row of the country picker.
 */
public class CountriesB implements Serializable {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
