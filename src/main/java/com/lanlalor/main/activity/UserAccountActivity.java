/*
 * Hosts the UserSettingAccountWidget with a back arrow that finishes the activity and an OK button
 * that asks the widget to submit the password change. A saving progress dialog is shown while the
 * request runs.
 */
package com.lanlalor.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.usersettingwidget.account.AccountView;
import com.app.usersettingwidget.account.UserSettingAccountWidget;

/**
 * 用户配置账户信息 <br/>
 * 
 */
public class UserAccountActivity extends YFBaseActivity implements AccountView {

    private UserSettingAccountWidget iwidget;

    @Override
    protected BaseWidget onCreateWidget() {
        iwidget = (UserSettingAccountWidget) findViewById(R.id.user_setting_account_widget);
        iwidget.setWidgetView(this);
        iwidget.initWidget();
        // The title bar is set up here, after initWidget; the OK listener reads iwidget when
        // clicked, so it relies on the assignment above.
        setTitle(R.string.string_txt_user_setting_main_account);
        setLeftPic(R.drawable.back_arrow, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.setRightText(R.string.app_ok, new OnClickListener() {

            @Override
            public void onClick(View v) {
                iwidget.submitPasswordChange();
            }
        });
        return iwidget;
    }

    @Override
    public void requestDataFail(String msg) {
        super.requestDataFail(msg);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        // The progress dialog opened here is hidden again in requestDataFinish, so it covers the
        // whole request.
        showProgress(R.string.string_user_saving, true);
    }

    public void toBindPhone() {

    }

    public void toAmendPassword() {

    }

    @Override
    public void onFinish() {
        finish();
    }
}
