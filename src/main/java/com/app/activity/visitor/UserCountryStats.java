/*
 * Read-only model holding fan and visitor counts and a CountriesB list; it exposes getters only.
 */
package com.app.activity.visitor;

import com.app.model.message.BaseModel;
import com.app.model.protocol.CountriesB;

import java.util.List;

public class UserCountryStats extends BaseModel {
    private int fansCount;

    public int getFansCount() {
        return fansCount;
    }

    private int visitorCount;

    public int getVisitorCount() {
        return visitorCount;
    }

    public List<CountriesB> getCountries() {
        return countries;
    }

    private List<CountriesB> countries;

}
