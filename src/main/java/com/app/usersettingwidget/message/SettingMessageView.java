/*
 * Contract through which a settings widget tells its host that settings handling has finished.
 */
package com.app.usersettingwidget.message;

import com.app.ui.BaseView;

public interface SettingMessageView extends BaseView {

    void onFinishSetting();

}
