/*
 * Implements the feedback form screen. The widget handles input and posting. The activity sets the
 * title and back arrow during widget creation and shows a posting progress dialog between
 * startRequestData and requestDataFinish. It also maps the widget's integer result to a success or
 * failure toast.
 */
package com.lanlalor.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.usersettingwidget.feedback.FeedbackView;
import com.app.usersettingwidget.feedback.UserSettingFeedbackWidget;

/**
 * 意见反馈
 */
public class UserSettingFeedbackActivity extends YFBaseActivity implements FeedbackView {
    private UserSettingFeedbackWidget feedbackWidget = null;

    @Override
    protected BaseWidget onCreateWidget() {
        feedbackWidget = (UserSettingFeedbackWidget) findViewById(R.id.user_setting_feedback_widget);
        feedbackWidget.setWidgetView(this);
        feedbackWidget.initWidget();
        setTitle(R.string.string_user_set_title_opinion);
        setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        return feedbackWidget;
    }

    @Override
    public void requestDataFail(String message) {
        // Only delegates to the base class, so no toast of its own is added here.
        super.requestDataFail(message);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.string_user_posting, true);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void showMsg(int msg) {
        // 0 shows the success text, and every other value, negative ones included, shows the
        // failure text.
        if(msg == 0){
            showToast(R.string.string_user_post_success);
        }else{
            showToast(R.string.string_user_post_fail);
        }
    }


}
