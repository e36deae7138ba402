/*
 * Implements a country picker. getFrom supplies the UserCountryStats found under the "country"
 * intent extra. finishResultData packs the chosen name, id, code and two list positions into the
 * result intent, sets it with result code 0 and closes.
 */
package com.lanlalor.main.activity;

import android.content.Intent;

import com.app.activity.YFBaseActivity;
import com.app.activity.visitor.UserCountryStats;
import com.app.ui.BaseWidget;
import com.app.userselectcountry.UserSelectCountryNavigator;
import com.app.userselectcountry.UserSelectCountryWidget;

/**
 *  选择国家
 */
public class UserSelectCountryActivity extends YFBaseActivity implements UserSelectCountryNavigator {

    private UserSelectCountryWidget userSelectCountryWidget = null;

    @Override
    protected BaseWidget onCreateWidget() {
        userSelectCountryWidget = (UserSelectCountryWidget) findViewById(R.id.select_country);
        userSelectCountryWidget.setWidgetView(this);
        userSelectCountryWidget.initWidget();
        return userSelectCountryWidget;
    }

    public void toUserInfo() {
    }

    @Override
    public void tofinish() {
        finish();
    }

    @Override
    public UserCountryStats getFrom() {
        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras at all, so this line then
        // throws NullPointerException. If extras exist but have no "country" key, the method
        // returns null.
        UserCountryStats userCountryStats=(UserCountryStats) intent.getExtras().getSerializable("country");
        return userCountryStats;
    }

    @Override
    public void finishResultData(String countryName,String country_id,String countrycode,int position,int childPosition) {
        Intent intent = new Intent();
        intent.putExtra("countryName", countryName);
        intent.putExtra("express_country_id", country_id);
        intent.putExtra("code", countrycode);
        intent.putExtra("country_position", position);
        // childPosition is stored under the key "present_height", so the caller has to read it
        // under that key.
        intent.putExtra("present_height", childPosition);
        // 0 is numerically the same value as Activity.RESULT_CANCELED.
        setResult(0, intent);
        finish();
    }

}
