/*
 * Implements a settings hub that routes the widget's navigation requests to other screens, via
 * goTo with no parameter. The targets are account, message reminders, feedback, language,
 * blacklist, and login after logout. It also presents the update check: a progress dialog while
 * checking, then either a latest-version toast or the update dialog. Title and back arrow are set
 * while the widget is created, before it is returned to the base class.
 */
package com.lanlalor.main.activity;

import android.view.View;
import android.widget.Toast;

import com.app.activity.YFBaseActivity;
import com.app.config.AppHost;
import com.app.model.protocol.SoftVersionP;
import com.app.ui.BaseWidget;
import com.app.usersettingwidget.UserSettingNavigator;
import com.app.usersettingwidget.UserSettingWidget;
import com.app.widget.DialogHelper;

/**
 * 设置
 */
public class UserSettingActivity extends  YFBaseActivity implements UserSettingNavigator {

    private UserSettingWidget userSettingWidget;

    @Override
    protected BaseWidget onCreateWidget() {
        userSettingWidget = (UserSettingWidget) findViewById(R.id.user_setting_widget);
        userSettingWidget.setWidgetView(this);
        userSettingWidget.initWidget();
        setTitle(R.string.string_user_set_title_setting);
        setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        return userSettingWidget;
    }

    @Override
    public void toAccountSet() {
        goTo(UserAccountActivity.class, null);
    }

    @Override
    public void toHelpWeb() {
    }

    public void toAboutUsWeb() {
    }

    public void toUpdate(AppHost appController, SoftVersionP obj) {
        // With no version object only a toast is shown. Any non-null object opens the update
        // dialog through the shared DialogHelper instance, which is given the host passed in.
        if (obj == null) {

			showToast(R.string.user_setting_main_update_latest);
        } else {
            DialogHelper.getInstance().showUpdateDialog(appController, obj);
        }
    }

    @Override
    public void toDisturbingSet() {
        goTo(UserMessageActivity.class, null);
    }

    public void startCheckUpdate() {
        // Uses the one-argument showProgress overload with a resolved string. startRequestData
        // below instead passes a resource id and a flag.
        showProgress(getResString(R.string.user_setting_main_update_loading));
    }

    @Override
    public void toYijian() {
        goTo(UserSettingFeedbackActivity.class, null);
    }

    @Override
    public void toSettingLanguage() {
        goTo(SettingLanguageActivity.class,null);
    }

    @Override
    public void showTost(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    public void logoutSuccess() {
        // Opens the login screen, but this activity is not finished here.
        goTo(LoginActivity.class, null);
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.string_user_posting, true);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    public void toTermsWeb() {
    }

    @Override
    public void toBlackList() {
        goTo(BlackListActivity.class,null);
    }
}
