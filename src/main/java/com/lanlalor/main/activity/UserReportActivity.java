/*
 * Implements the report screen for a feed item. getForm exposes the FeedState under report by
 * casting the parameter this activity was started with. The activity also supplies toasts,
 * including a fixed tip when no report type is chosen. It shows a progress dialog between
 * startRequestData and requestDataFinish, and it closes itself on onFinish.
 */
package com.lanlalor.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;
import com.app.userreportwidget.ReportView;
import com.app.userreportwidget.UserReportWidget;

/**
 *
 * 动态投诉类型
 */
public class UserReportActivity extends YFBaseActivity implements ReportView {
    private UserReportWidget reportWidget = null;

    @Override
    protected BaseWidget onCreateWidget() {
        reportWidget = (UserReportWidget) findViewById(R.id.userreport_widget);
        reportWidget.setWidgetView(this);
        reportWidget.initWidget();
        return reportWidget;
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        setTitle(R.string.txt_feedspw_report);
        showLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    public FeedState getForm() {
        // This is an unchecked cast, so a parameter of another type throws ClassCastException. It
        // is redone on every call rather than cached.
        FeedState form = (FeedState) getParam();
        return form;
    }

    @Override
    public void reportTypeMustTip() {
        showToast(R.string.txt_repot_tip);
    }

    @Override
    public void showTip(String message) {
        showToast(message);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.string_user_get_phone_check_num, true);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

}
