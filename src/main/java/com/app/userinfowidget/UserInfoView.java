/*
 * Profile editing screen that also opens option selectors and receives loaded profile data.
 */
package com.app.userinfowidget;

import com.app.model.protocol.UserEditeBackB;

public interface UserInfoView extends UserInfoBaseView{

    void showSpeakSelector(int type, boolean[] selected);

    void setCurrUserData(UserEditeBackB obj);
}
