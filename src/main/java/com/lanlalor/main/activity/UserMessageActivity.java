/*
 * Hosts the message-reminder settings screen. It finds the settings widget in the layout, binds
 * itself as the widget's callback target and hands the widget back to the base activity. Both the
 * title-bar back arrow and the hardware Back key ask the widget to submit its settings.
 * onFinishSetting is the callback that closes the screen.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.usersettingwidget.message.SettingMessageView;
import com.app.usersettingwidget.message.UserSettingMessageWidget;

/**
 * 消息提醒
 */
public class UserMessageActivity extends YFBaseActivity implements
        SettingMessageView {
    private UserSettingMessageWidget iWidget;

    @Override
    protected BaseWidget onCreateWidget() {
        iWidget = (UserSettingMessageWidget) findViewById(R.id.user_setting_message_widget);
        // The widget is bound to this activity before initWidget runs, and the same widget is
        // returned for the base class to manage.
        iWidget.setWidgetView(this);
        iWidget.initWidget();
        return iWidget;
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.string_txt_user_setting_main_tixing);

    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                iWidget.submitSettings();
            }
        });
    }

    @Override
    public void netUnablePrompt() {
        super.netUnablePrompt();
        showToast(R.string.string_user_net_error);
    }

    /**
     * The capital S makes this a separate method from the base-class showToast used in
     * netUnablePrompt.
     */
    public void ShowToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinishSetting() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key submits the settings but does not consume the event. super.onKeyDown still
        // runs afterwards, so the default back handling happens as well.
        if(event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            iWidget.submitSettings();
        }
        return super.onKeyDown(keyCode, event);
    }
}
