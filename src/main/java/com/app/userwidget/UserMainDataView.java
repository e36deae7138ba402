/*
 * Adds the calls UserMainPresenter makes into the widget: user details, uploaded avatar, messages,
 * errors and tip refresh.
 */
package com.app.userwidget;

import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.UserDetailP;

/**
 * 个人首页模块
 * 
 *
 */
public interface UserMainDataView extends UserMainActionView {

    void showAvatar(AvatarUploadResultP obj);

    void showUserDetail(UserDetailP currUser);

    void showMessage(String msg);

    void showError(String msg);

    void refreshTip();

}
