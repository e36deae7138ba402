/*
 * Settings view type; it adds nothing to its navigator callbacks.
 */
package com.app.usersettingwidget;

public interface UserSettingView extends UserSettingNavigator {

}
