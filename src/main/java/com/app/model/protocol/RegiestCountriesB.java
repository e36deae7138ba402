package com.app.model.protocol;

import java.util.List;

public class RegiestCountriesB extends BaseProtocol {

	/**
	 * Null until setCountries is called; no empty list is created.
	 */
	private List<CountryB> countries;

	public List<CountryB> getCountries() {
		return countries;
	}

	public void setCountries(List<CountryB> countries) {
		this.countries = countries;
	}

	
}
