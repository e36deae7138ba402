/*
 * Host callbacks the settings widget calls to open other screens or to pass a text for display.
 */
package com.app.usersettingwidget;

import com.app.ui.BaseView;

public interface UserSettingNavigator extends BaseView {
    void toAccountSet();// 跳转到账号设置

    void toHelpWeb();// 跳转到帮助中心界面

    void toDisturbingSet();// 跳转到消息打扰设置

    void toYijian();// 跳转到意见反馈界面

    void toSettingLanguage();// 跳转到语言界面

    void showTost(String content);

    void toBlackList();// 跳转到黑名单界面
}
