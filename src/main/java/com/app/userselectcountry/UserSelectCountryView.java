/*
 * Country picker view type; it adds nothing to its navigator callbacks.
 */
package com.app.userselectcountry;

public interface UserSelectCountryView extends UserSelectCountryNavigator {

}
