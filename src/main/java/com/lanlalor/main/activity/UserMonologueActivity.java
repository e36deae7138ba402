/*
 * One text-editing screen serves two purposes, chosen by the "index" intent extra: 0 is one mode
 * and any other value is the other. The extra picks the title at start-up. Later, finishResultData
 * uses it to choose the result code and extra key it returns. The starting text comes from the
 * "mobologue" extra and is passed to the widget together with the index. A saving progress dialog
 * is shown between startRequestData and requestDataFinish.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.userinfowidget.monologue.MonologueView;
import com.app.userinfowidget.monologue.UserMonologueWidget;

/**
 *   编辑独白
 */
public class UserMonologueActivity extends YFBaseActivity implements MonologueView {

    private UserMonologueWidget iWidget;
    /**
     * This mode flag is read from the intent in addViewAction and defaults to 0 when the extra is
     * absent. finishResultData reads it again when returning the result.
     */
    private int index=0;
    @Override
    protected BaseWidget onCreateWidget() {
        iWidget=(UserMonologueWidget)findViewById(R.id.widget_user_info_monologue);
        iWidget.setWidgetView(this);
        iWidget.initWidget();
        return iWidget;
    }

    @Override
    protected void addViewAction() {
        Intent intent = getIntent();
        index=intent.getIntExtra("index",0);
        if (index==0){
            setTitle(R.string.txt_zhuye_aboutus);
        }else{
            setTitle(R.string.txt_select_region);
        }
        setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the caller supplied no text, and that null is passed to
        // the widget as is.
        iWidget.showValue(intent.getStringExtra("mobologue"),index);
    }

    @Override
    public void requestDataFail(String message) {
        super.requestDataFail(message);
        showToast(message);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.string_user_saving, true);
    }

    @Override
    public void netUnablePrompt() {
        super.netUnablePrompt();
        showToast(R.string.string_user_net_error);
    }

    public void finishResultData(String value) {
        Intent intent = new Intent();
        // Index 0 returns result code 2 with the key "monolog"; any other index returns code 3
        // with the key "region". For example, index 1 with value "x" gives code 3 carrying
        // region=x.
        if (index==0){
            intent.putExtra("monolog", value);
            setResult(2, intent);
        }else{
            intent.putExtra("region",value);
            setResult(3, intent);
        }
        finish();
    }

    @Override
    public void showTost(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
