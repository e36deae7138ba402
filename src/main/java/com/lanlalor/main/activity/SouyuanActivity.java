/*
 * Hosts the SouyuanWidget found in the layout and acts as its callback: the widget and its
 * presenter report loading, failure, greeting and network events back here, and this class turns
 * them into progress dialogs, toasts, a network-error panel and navigation to DetailsActivity.
 * netisAvailable, refreshData and onPause all go through the souyuanWidget field, so they rely on
 * onCreateWidget having assigned it. netUnable shows the error panel, and netisAvailable hides it
 * and reloads the first page only if that panel was showing, so the two work as a pair.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.app.activity.YFBaseActivity;
import com.app.model.AppCache;
import com.app.model.message.FeedState;
import com.app.souyuan.SouyuanCallback;
import com.app.souyuan.SouyuanWidget;
import com.app.souyuan.SearchPresenter;
import com.app.ui.BaseWidget;
import com.app.util.Logger;

/**
 * 搜缘Activity <br/>
 */
public class SouyuanActivity extends YFBaseActivity implements SouyuanCallback {

    /**
     * Null until onCreateWidget assigns it from the layout.
     */
    private SouyuanWidget souyuanWidget = null;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        AppCache.getInstance().addActivity(this);
    }

    @Override
    protected void netisAvailable() {
        super.netisAvailable();
        View view = findViewById(R.id.network_error);
        // Only a panel made visible by netUnable triggers a reload; if the network returns while
        // no error was shown, nothing is refetched.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            SearchPresenter p = (SearchPresenter) souyuanWidget.getPresenter();
            p.loadFirstPage();
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        souyuanWidget.refreshList();
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
    }

    @Override
    protected BaseWidget onCreateWidget() {
        this.souyuanWidget = (SouyuanWidget) findViewById(R.id.widget_souyuan);
        this.souyuanWidget.setWidgetView(this);
        this.souyuanWidget.getPresenter();
        // The callback view is attached before initWidget, so the widget already has this activity
        // as its callback when it initializes.
        this.souyuanWidget.initWidget();
        return this.souyuanWidget;
    }

    @Override
    public void getDataFail(String msg) {
        hideProgress();
        // An empty message falls back to the generic data-failure string resource.
        if (msg.length() == 0) {
            showToast(R.string.app_data_fail);
        } else {
            showToast(msg);
        }

    }

    @Override
    public void getDataSuccess() {
        hideProgress();
    }

    @Override
    public void greetSuccess(String msg) {
        showGreetToast();
    }

    @Override
    public void greetFail(String msg) {
        showToast(TextUtils.isEmpty(msg) ? getResString(R.string.app_great_fail)
                : msg);
    }

    @Override
    public void greetFirst(String msg) {
        showGreetToast();
    }

    @Override
    public void visite(String uid) {
        Logger.info("visite", uid);
        FeedState uf = new FeedState();
        uf.setUid(uid);
        goTo(DetailsActivity.class, uf);
    }

    @Override
    public void netUnable() {
        hideProgress();
        View view = findViewById(R.id.network_error);
        view.setVisibility(View.VISIBLE);
        // The panel's button is relabelled and opens the network settings; a tap hides only the
        // button, and the panel itself stays visible until netisAvailable hides it and reloads.
        Button btnNetError = (Button) view
                .findViewById(R.id.btn_network_error);
        btnNetError.setText(R.string.net_unable_open_netsetting_onpage);
        btnNetError.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openNetSetting();
                v.setVisibility(View.GONE);
            }
        });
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
    protected void onPause() {
        super.onPause();
        souyuanWidget.onPause();
    }
}
