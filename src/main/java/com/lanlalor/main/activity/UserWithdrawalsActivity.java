/*
 * Implements the exchange-record screen, whose title depends on the ExchangeState parameter: index
 * 0 gets one title and any other index another. getFrom casts that parameter afresh on each call
 * and is also exposed to the widget. The activity supplies the progress display and closing.
 */
package com.lanlalor.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.model.message.ExchangeState;
import com.app.ui.BaseWidget;
import com.app.userwithdrawalswidget.UserWithdrawalsWidget;
import com.app.userwithdrawalswidget.WithdrawalsView;

/**
 * 兑换记录
 */
public class UserWithdrawalsActivity extends YFBaseActivity implements
        WithdrawalsView {
    private UserWithdrawalsWidget widget = null;

    @Override
    protected BaseWidget onCreateWidget() {
        widget = (UserWithdrawalsWidget) findViewById(R.id.userwithdrawalswidget);
        widget.setWidgetView(this);
        widget.initWidget();
        return widget;
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        // If the parameter is null, getIndex throws NullPointerException here. A parameter of
        // another type fails the cast inside getFrom.
        if (getFrom().getIndex() == 0) {
            setTitle(R.string.btn_withdrawlas_useraccount);
        } else {
            setTitle(R.string.title_exchange_txt);
        }
        setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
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

    @Override
    public ExchangeState getFrom() {
        ExchangeState form = (ExchangeState) getParam();
        return form;
    }
}
