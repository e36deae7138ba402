/*
 * Loads and saves the user's message notification settings for a SettingTipsView through the
 * UserService from ServiceLocator. Each request first calls startRequestData on the view. Its
 * callback calls requestDataFinish before handleResponse is checked, so the loading state ends
 * even for a rejected reply. A load with error_code 0 passes the bean to applySettings. A save
 * with error_code 0 copies three of the submitted flags into AppManager's system config, saves it
 * and calls onFinishSetting.
 */
package com.app.usersettingwidget.message;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.protocol.bean.SettingTipsB;
import com.app.ui.BaseView;

/**
 * 通知设置功能类
 *
 *
 */
public class SettingMessagePresenter extends BasePresenter {
    private SettingTipsView view;
    private UserService dataManager;
    /**
     * Each loadSettings or saveSettings call replaces the callback held in its field.
     */
    private DataCallback<SettingTipsB> loadCallback = null;
    private DataCallback<SettingTipsB> saveCallback = null;

    public SettingMessagePresenter(SettingTipsView iview) {
        view = iview;
        dataManager = ServiceLocator.getUserService();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void destroy() {
    }

    public void loadSettings() {
        view.startRequestData();

        loadCallback = new DataCallback<SettingTipsB>() {
            @Override
            public void dataCallback(SettingTipsB obj) {
                super.dataCallback(obj);
                view.requestDataFinish();

                if (!handleResponse(obj, false))
                    return;
                if (obj.getError_code() == 0) {
                    view.applySettings(obj);
                }
            }
        };
        dataManager.refreshSettingTips(loadCallback);
    }

    /**
     * The local flags come from the submitted settingTipsB, not from the returned obj, and are
     * applied only after the server answers with error_code 0.
     */
    public void saveSettings(final SettingTipsB settingTipsB) {
        view.startRequestData();
        saveCallback = new DataCallback<SettingTipsB>() {
            @Override
            public void dataCallback(SettingTipsB obj) {
                super.dataCallback(obj);
                view.requestDataFinish();
                if (!handleResponse(obj, false))
                    return;
                if (obj.getError_code() == 0) {

                    // Zero means off and any other value means on, so sound 1 calls setSound(true)
                    // and sound 0 calls setSound(false); new_chat drives msg_tips the same way.
                    if (settingTipsB.sound == 0) {
                        AppManager.getInstance().getSysConfig2()
                                .setSound(false);
                    } else {
                        AppManager.getInstance().getSysConfig2()
                                .setSound(true);
                    }
                    if (settingTipsB.vibrate == 0) {
                        AppManager.getInstance().getSysConfig2()
                                .setVibrate(false);
                    } else {
                        AppManager.getInstance().getSysConfig2()
                                .setVibrate(true);
                    }
                    if (settingTipsB.new_chat == 0) {
                        AppManager.getInstance().getSysConfig2()
                                .setMsg_tips(false);
                    } else {
                        AppManager.getInstance().getSysConfig2()
                                .setMsg_tips(true);
                    }
                    // The config is saved once, after all three flags are set.
                    AppManager.getInstance().saveSysConfig();

                    view.onFinishSetting();
                }
            }
        };
        dataManager.updateSettingTips(settingTipsB, saveCallback);
    }
}
