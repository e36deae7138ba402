/*
 * Hosts the TranslateWidget and supplies it with the FeedState passed in as this activity's
 * parameter, showing a loading dialog while requests run and a toast with the message when one
 * fails.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;

import com.app.activity.YFBaseActivity;
import com.app.message.translate.TranslateHost;
import com.app.message.translate.TranslateWidget;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;

public class TranslateActivity extends YFBaseActivity implements
        TranslateHost {

    TranslateWidget widget;

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    public FeedState getForm() {
        FeedState form = (FeedState) getParam();
        // Without a parameter the activity is finished, but null is still returned, so callers
        // receive null in that case.
        if (form == null) {
            finish();
        }
        return form;
    }

    @Override
    protected BaseWidget onCreateWidget() {
        widget = (TranslateWidget) findViewById(R.id.widget_translate);
        widget.setWidgetView(this);
        widget.initWidget();
        return widget;
    }

    @Override
    public void onfinish() {
        finish();
    }

    @Override
    public void requestDataFail(String msg) {
        super.requestDataFail(msg);
        showToast(msg);
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.details_loading, true);
    }

}
