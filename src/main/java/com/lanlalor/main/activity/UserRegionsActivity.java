/*
 * One selection screen serves two lists, picked by the "code" extra: 1, which is also the default,
 * or any other value. The code sets the title, and it also sets the mode (1 or 2) passed to
 * loadRegions together with the incoming "string" extra. The same mode is passed to submitRegions
 * when the confirm text button is tapped. back() is the callback that closes the screen.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.oftenregions.OftenRegionsView;
import com.app.oftenregions.OftenRegionsWidget;
import com.app.ui.BaseWidget;

/**
 *
 * 常去地区 +兴趣爱好
 */
public class UserRegionsActivity extends YFBaseActivity implements
        OftenRegionsView {
    OftenRegionsWidget widget;
    /**
     * Defaults to 1 and is overwritten from the intent in onAfterCreate, before the confirm button
     * exists to read it.
     */
    private int code = 1;

    @Override
    protected BaseWidget onCreateWidget() {
        widget = (OftenRegionsWidget) findViewById(R.id.widget_regions);
        widget.setWidgetView(this);
        widget.initWidget();
        return widget;
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        showLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        Intent intent = getIntent();
        code = intent.getIntExtra("code", 1);
        if (code == 1) {
            setTitle(getResources().getString(R.string.details_often_regions));
            // In mode 1 an empty or absent string skips loading entirely. The other mode always
            // calls loadRegions, even when the extra is null.
            if (!TextUtils.isEmpty(intent.getStringExtra("string")))
                widget.loadRegions(intent.getStringExtra("string"), 1);
        } else {
            setTitle(getResources().getString(R.string.string_txt_interests));
            widget.loadRegions(intent.getStringExtra("string"), 2);
        }

        setRightText(R.string.dialog_selector_sure, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (code == 1)
                    widget.submitRegions(1);
                else
                    widget.submitRegions(2);
            }
        });

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void requestDataFail(String message) {
        super.requestDataFail(message);
        showToast(message);
    }

}
