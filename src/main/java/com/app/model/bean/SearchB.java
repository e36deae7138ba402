/*
 * Holds the optional search filters as plain fields with getters and setters; nothing here
 * validates or combines them.
 */
package com.app.model.bean;

/**
 * 搜索条件. A null field or a sex_id of -2 ("any") leaves that filter out.
 */
public class SearchB {
	private String age_id;
	/**
	 * Starts at -2 so a new, untouched search means any sex, rather than the 0 an int field would
	 * otherwise default to.
	 */
	private int sex_id = -2;
	private String country_code;
	private String language_id;

	public String getAge_id() {
		return age_id;
	}

	public void setAge_id(String age_id) {
		this.age_id = age_id;
	}

	public int getSex_id() {
		return sex_id;
	}

	public void setSex_id(int sex_id) {
		this.sex_id = sex_id;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	public String getLanguage_id() {
		return language_id;
	}

	public void setLanguage_id(String language_id) {
		this.language_id = language_id;
	}
}
