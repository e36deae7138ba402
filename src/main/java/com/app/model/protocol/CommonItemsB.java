/*
 * Serializable holder for the option lists used when registering and searching: language, sexual
 * orientation, purpose, interests and marriage as EditListB lists, and countries as CountriesB
 * entries. Each getter and setter only returns or assigns the reference, with no copying and no
 * null handling, so every list is null until it is set.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.EditListB;

import java.io.Serializable;
import java.util.List;

/**
 *获取注册参数与检索参数
 */
public class CommonItemsB implements Serializable {

	/**
	 * Fixed serialization version; deserializing data written under a different value fails with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/** 查询 语言*/
	private List<EditListB> language;
	
	/** 查询性取向*/
	private List<EditListB> sexual_orientation;

	/** 查询目的*/
	private List<EditListB> purpose;

	/** 查询兴趣爱好*/
	private List<EditListB> interests;

	/** 查询婚姻状况*/
	private List<EditListB> marriage;

	/** 国家*/
	private List<CountriesB> countries;

	public List<EditListB> getLanguage() {
		return language;
	}

	public void setLanguage(List<EditListB> language) {
		this.language = language;
	}

	public List<EditListB> getSexual_orientation() {
		return sexual_orientation;
	}

	public void setSexual_orientation(List<EditListB> sexual_orientation) {
		this.sexual_orientation = sexual_orientation;
	}

	public List<EditListB> getPurpose() {
		return purpose;
	}

	public void setPurpose(List<EditListB> purpose) {
		this.purpose = purpose;
	}

	public List<EditListB> getInterests() {
		return interests;
	}

	public void setInterests(List<EditListB> interests) {
		this.interests = interests;
	}

	public List<EditListB> getMarriage() {
		return marriage;
	}

	public void setMarriage(List<EditListB> marriage) {
		this.marriage = marriage;
	}

	public List<CountriesB> getCountries() {
		return countries;
	}

	public void setCountries(List<CountriesB> countries) {
		this.countries = countries;
	}

}
