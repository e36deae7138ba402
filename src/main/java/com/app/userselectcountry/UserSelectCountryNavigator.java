/*
 * Host callbacks for the country picker: close, supply the country data, and receive the chosen
 * country with its scroll state.
 */
package com.app.userselectcountry;

import com.app.activity.visitor.UserCountryStats;
import com.app.ui.BaseView;

public interface UserSelectCountryNavigator extends BaseView {

    void tofinish();

    UserCountryStats getFrom();

    void finishResultData(String countryName, String express_country_id, String express_country_code, int country_position, int present_height);

}
