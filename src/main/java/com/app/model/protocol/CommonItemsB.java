package com.app.model.protocol;

import java.io.Serializable;
import java.util.List;

/**
 *获取注册参数与检索参数
 */
public class CommonItemsB implements Serializable {

	/**
	 * Fixed serial version. Keep it while the field types stay compatible, or instances serialized
	 * earlier will fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	/** 查询 语言*/
	private List<LanguageB> language;
	
	/** 查询性取向*/
	private List<SexyOrientationB> sexual_orientation;

	/** 查询目的*/
	private List<PurposeB> purpose;

	/** 查询兴趣爱好*/
	private List<InterestsB> interests;

	/** 查询婚姻状况*/
	private List<MarriageB> marriage;

	/** 国家*/
	private List<CountriesB> countries;

	/**
	 * Each option list stays null until its setter is called; no empty list is created, so callers
	 * check before iterating.
	 */
	public List<LanguageB> getLanguage() {
		return language;
	}

	public void setLanguage(List<LanguageB> language) {
		this.language = language;
	}

	public List<SexyOrientationB> getSexual_orientation() {
		return sexual_orientation;
	}

	public void setSexual_orientation(List<SexyOrientationB> sexual_orientation) {
		this.sexual_orientation = sexual_orientation;
	}

	public List<PurposeB> getPurpose() {
		return purpose;
	}

	public void setPurpose(List<PurposeB> purpose) {
		this.purpose = purpose;
	}

	public List<InterestsB> getInterests() {
		return interests;
	}

	public void setInterests(List<InterestsB> interests) {
		this.interests = interests;
	}

	public List<MarriageB> getMarriage() {
		return marriage;
	}

	public void setMarriage(List<MarriageB> marriage) {
		this.marriage = marriage;
	}

	public List<CountriesB> getCountries() {
		return countries;
	}

	public void setCountries(List<CountriesB> countries) {
		this.countries = countries;
	}

}
