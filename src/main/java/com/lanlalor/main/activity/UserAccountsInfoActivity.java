/*
 * Hosts the UserAccountsInfoWidget under a titled header with a back arrow, wraps requests in a
 * progress dialog and, when the widget asks, opens UserWithdrawalsActivity with the ExchangeState
 * the widget supplies.
 */
package com.lanlalor.main.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.activity.YFBaseActivity;
import com.app.model.message.ExchangeState;
import com.app.ui.BaseWidget;
import com.app.useraccountsinfowidget.UserAccountsInfoNavigator;
import com.app.useraccountsinfowidget.UserAccountsInfoWidget;

/**
 * 账户信息Activity <br/>
 */
public class UserAccountsInfoActivity extends YFBaseActivity implements UserAccountsInfoNavigator {

    private UserAccountsInfoWidget infoWidget = null;

    @Override
    protected BaseWidget onCreateWidget() {
        infoWidget = (UserAccountsInfoWidget) findViewById(R.id.useraccountinfowidget);
        infoWidget.setWidgetView(this);
        infoWidget.initWidget();
        return infoWidget;
    }

    @Override
    protected void addViewAction() {
        // The header setup runs after the base class's own view actions.
        super.addViewAction();
        setTitle(R.string.txt_myshouyi_useraccount);
        setLeftPic(R.drawable.back_arrow, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onFinish() {
        finish();
    }

    @Override
    public void toWithDrawals(ExchangeState form) {
        // The ExchangeState from the widget is passed through unchanged as the next screen's
        // parameter.
        goTo(UserWithdrawalsActivity.class, form);
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        // The dialog opened here is closed in requestDataFinish, so it stays up for the length of
        // each request.
        showProgress(R.string.string_user_get_phone_check_num, true);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }
}
