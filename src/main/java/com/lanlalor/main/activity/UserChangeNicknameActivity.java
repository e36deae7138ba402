/*
 * Lets the UserNickNameWidget edit the nickname and returns the saved value to the caller as an
 * activity result. The title is set in onCreateContent and the back arrow in addViewAction;
 * requests show a saving dialog, and failures and a lost network show toasts. finishResultData
 * ends the screen with result code 1 and a "nickname" extra, which UserInfoActivity receives from
 * its request-code-1 launch and forwards to its widget.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.userinfowidget.nickname.NicknameView;
import com.app.userinfowidget.nickname.UserNickNameWidget;

/**
 * 修改昵称 <br/>
 * 
 */
public class UserChangeNicknameActivity extends YFBaseActivity implements NicknameView {

    private UserNickNameWidget iWidget;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setTitle(R.string.string_user_change_nick_name);
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        this.setLeftPic(R.drawable.back_arrow, new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BaseWidget onCreateWidget() {
        iWidget = (UserNickNameWidget) findViewById(R.id.widget_user_nickname);
        iWidget.setWidgetView(this);
        iWidget.initWidget();
        return iWidget;
    }

    @Override
    public void requestDataFail(String msg) {
        super.requestDataFail(msg);
        showToast(msg);
    }

    @Override
    public void netUnablePrompt() {
        super.netUnablePrompt();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.string_user_saving, true);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    @Override
    public void toastWarn(int code) {
        // Code 0 selects the nickname warning; any other code, negative values included, selects
        // the invalid-name message.
        if (code == 0) {
            showToast(R.string.user_nickname_warn);
        } else {
            showToast(R.string.regist_name_buhefa);
        }
    }

    @Override
    public void finishResultData(String nikeName) {
        Intent intent = new Intent();
        intent.putExtra("nickname", nikeName);
        // setResult comes before finish, so the caller receives this intent when the screen
        // closes.
        setResult(1, intent);
        finish();
    }

}
