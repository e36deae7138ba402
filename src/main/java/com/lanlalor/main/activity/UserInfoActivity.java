/*
 * Edits the user's profile through the UserInfoWidget: the nickname, monologue and regions
 * sub-screens are started for a result, and onActivityResult forwards every result to the widget.
 * The header's Save button asks the widget's UserInfoPresenter to save before the screen closes.
 * Requests show a progress dialog with empty text, and a lost network shows a toast.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.userinfowidget.UserInfoBaseView;
import com.app.userinfowidget.UserInfoPresenter;
import com.app.userinfowidget.UserInfoWidget;

/**
 * 资料详情 <br/>
 * 
 */
public class UserInfoActivity extends YFBaseActivity implements UserInfoBaseView {
    private UserInfoWidget iWidget;

    @Override
    protected BaseWidget onCreateWidget() {
        iWidget = (UserInfoWidget) findViewById(R.id.user_info_widget);
        iWidget.setWidgetView(this);
        iWidget.initWidget();
        return iWidget;
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.string_user_set_title_info);
        setLeftPic(R.drawable.back_arrow, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save starts saveUserInfo and then finishes at once, without waiting for the request's
        // outcome.
        setRightText(getResources().getString(R.string.txt_info_save), new OnClickListener() {

            @Override
            public void onClick(View v) {
                save();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestDataFail(String msg) {
        super.requestDataFail(msg);
    }

    @Override
    public void netUnablePrompt() {
        super.netUnablePrompt();
        showToast(R.string.string_user_net_error, 1);
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress("", true);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    public void toastPersenter(String msg) {
        this.finish();
        // finish is called before the toast, which still uses this activity as its context; a
        // toast stays on screen on its own timer after the activity closes.
        Toast.makeText(UserInfoActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    public void toSetMobologue(String monologue) {
        Intent intent = new Intent(UserInfoActivity.this, UserMonologueActivity.class);
        intent.putExtra("mobologue", monologue);
        // Request code 2 is the same one the two-argument toSetMobologue uses for index 0, so
        // onActivityResult cannot tell these two launches apart by request code.
        startActivityForResult(intent, 2);
    }

    @Override
    public void toSetNickname() {
        Intent intent = new Intent(UserInfoActivity.this, UserChangeNicknameActivity.class);
        // Request code 1; UserChangeNicknameActivity answers with result code 1 and a "nickname"
        // extra, which reaches the widget through onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void save() {
        UserInfoPresenter infoPresenter = (UserInfoPresenter) iWidget.getPresenter();
        infoPresenter.saveUserInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on unfiltered, including results with a cancelled
        // resultCode or null data.
        iWidget.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void toSetMobologue(String string, int index) {
        Intent intent = new Intent(this, UserMonologueActivity.class);
        intent.putExtra("mobologue", string);
        intent.putExtra("index", index);
        // Index 0 uses request code 2 and any other index uses 3; for example index 1 opens the
        // same screen with code 3, and the index also travels in the "index" extra.
        if (index == 0) {
            startActivityForResult(intent, 2);
        } else {
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void toSetRegions(String string, int index) {
        Intent intent = new Intent(this, UserRegionsActivity.class);
        intent.putExtra("string", string);
        intent.putExtra("code", index);
        // Here index 1 maps to request code 4 and every other value to 5, and the index is sent
        // under the "code" extra rather than "index".
        if (index == 1) {
            startActivityForResult(intent, 4);
        } else {
            startActivityForResult(intent, 5);
        }
    }

}
