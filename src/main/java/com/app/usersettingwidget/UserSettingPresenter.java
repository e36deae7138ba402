/*
 * Runs the settings screen's logout and greet-time reset against the user service. logout shows
 * progress and sends the request. On error code 0 it records the logout in preferences and signs
 * out of a recorded Facebook or QQ login. It then drops the user's cache, opens login, stores the
 * new session id, zeroes the unread count and shows the server message. clearGreetTime copies the
 * app-wide last batch greet time into the saved user detail, then resets it to 0.
 */
package com.app.usersettingwidget;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.InputView;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.AppManager;
import com.app.model.dao.DaoManagerUser;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.util.SpUtil;
import com.app.widget.QqLoginHelper;
import com.facebook.login.LoginManager;

public class UserSettingPresenter extends BasePresenter {
    private UserSettingView view;
    private UserService model;
    private DataCallback<GeneralResultP> logoutCallback = null;

    // 构造函数
    public UserSettingPresenter(UserSettingView iview) {
        this.view = iview;
        this.model = ServiceLocator.getUserService();
    }

    @Override
    public BaseView getView() {
        return this.view;
    }

    @Override
    public void destroy() {
    }

    public InputView getAccountManager() {
        return getService().getInputView();
    }

    // 退出登陆
    public void logout() {

        view.startRequestData();
        logoutCallback = new DataCallback<GeneralResultP>() {

            @Override
            public void dataCallback(GeneralResultP result) {
                handleResult(result);
            }

            public void handleResult(GeneralResultP result) {
                view.requestDataFinish();
                // The error code is checked only when handleResponse returns true; the progress
                // indicator has already been ended either way.
                if (handleResponse(result, false)) {
                    if (result.getError_code() == 0) {
                        // 记录已经退出的状态
                        SpUtil.getInstance().putBoolean("logout", true);
                        // The third_auth entry picks which external sign-out runs; any other
                        // value, or none, skips that step.
                        if (SpUtil.getInstance().getString("third_auth") != null) {
                            if (SpUtil.getInstance().getString("third_auth").equals("facebook")) {
                                // FaceBook登出
                                LoginManager.getInstance().logOut();
                            } else if (SpUtil.getInstance().getString("third_auth").equals("qq")) {
                                // QQ登出
                                QqLoginHelper.getInstance().logout();
                            }
                        }
                        getService().removeCache(AppManager.getInstance().getUser2().id);
                        getService().getInputView().openLogin();
                        // The session id from the logout response replaces the old one both
                        // app-wide and on the saved current user.
                        AppManager.getInstance().setSid(result.getSid());
                        DaoManagerUser.Instance().unReadCount = 0;
                        model.getCurrentUser().setSid(result.getSid());
                        model.saveCurrentUser();
                        //提示
                        view.showTost(result.getError_reason());
                    } else {
                        view.showTost(result.getError_reason());
                    }
                }
            }
        };
        model.logoutUser(logoutCallback);
    }

    //清除数据信息
    public void clearGreetTime() {
        UserDetailP userDetail = this.model.getCurrentUser();
        userDetail.lastBatchGreetTime = AppManager.lastBatchGreetTime;
        this.model.saveUserDetail(userDetail);
        this.model.saveCurrentUser();
        AppManager.lastBatchGreetTime = 0;
    }
}
