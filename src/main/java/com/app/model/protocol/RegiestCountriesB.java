/*
 * Response carrying only a list of CountriesB entries, which is null until setCountries is called.
 */
package com.app.model.protocol;

import java.util.List;

public class RegiestCountriesB extends BaseProtocol {

	private List<CountriesB> countries;

	public List<CountriesB> getCountries() {
		return countries;
	}

	public void setCountries(List<CountriesB> countries) {
		this.countries = countries;
	}

	
}
