/*
 * Search option set with language and age options as ItemoptionB and sex and country options as
 * SexoptionB. Each option is reached through a plain getter and setter on top of BaseProtocol.
 */
package com.app.model.protocol;

import java.io.Serializable;

public class SearchOptionB extends BaseProtocol implements Serializable{
	private ItemoptionB	language_options;
	private ItemoptionB	age_options;
	private SexoptionB  sex_options;
	/**
	 * Country options share the SexoptionB type with sex_options rather than using ItemoptionB
	 * like language and age.
	 */
	private SexoptionB  country_id_options;
	public ItemoptionB getLanguage_options() {
		return language_options;
	}
	public void setLanguage_options(ItemoptionB language_options) {
		this.language_options = language_options;
	}
	public ItemoptionB getAge_options() {
		return age_options;
	}
	public void setAge_options(ItemoptionB age_options) {
		this.age_options = age_options;
	}
	public SexoptionB getSex_options() {
		return sex_options;
	}
	public void setSex_options(SexoptionB sex_options) {
		this.sex_options = sex_options;
	}
	public SexoptionB getCountry_id_options() {
		return country_id_options;
	}
	public void setCountry_id_options(SexoptionB country_id_options) {
		this.country_id_options = country_id_options;
	}
}
