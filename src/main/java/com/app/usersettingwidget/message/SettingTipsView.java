/*
 * Adds applySettings, through which the presenter hands loaded settings to the widget.
 */
package com.app.usersettingwidget.message;

import com.app.model.protocol.bean.SettingTipsB;

/**
 * 重新加载的view接口
 * 
 */
abstract public interface SettingTipsView extends SettingMessageView {

    public void applySettings(SettingTipsB settingTipsB);
}
