/*
 * Hosts the UserFavoriteWidget under a titled header with a back arrow, and turns the widget's
 * callbacks into a loading dialog, greeting toasts and navigation to DetailsActivity for a tapped
 * user.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.activity.YFBaseActivity;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;
import com.app.userfavorite.UserFavoriteView;
import com.app.userfavorite.UserFavoriteWidget;

/**
 * 喜欢的人 <br/>
 * 
 */
public class UserFavoriteActivity extends YFBaseActivity implements UserFavoriteView {

    /**
     * Assigned in onCreateWidget and null before it.
     */
    public UserFavoriteWidget iwidget;

    @Override
    protected BaseWidget onCreateWidget() {
        iwidget = (UserFavoriteWidget) findViewById(R.id.userfavorite_widget);
        iwidget.setWidgetView(this);
        iwidget.initWidget();
        return iwidget;
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.drawable.back_arrow, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(R.string.usermain_mylike_txt);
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
    public void requestDataFail(String msg) {
        super.requestDataFail(msg);
    }

    @Override
    public void visite(String uid) {
        // Only the uid is filled in, so DetailsActivity receives a FeedState carrying just that id
        // as its parameter.
        FeedState uf = new FeedState();
        uf.setUid(uid);
        goTo(DetailsActivity.class, uf);
    }

    @Override
    public void greetSuccess(String msg) {
        // The message from the widget is ignored; a fixed greeting toast is shown instead.
        showGreetToast();
    }

    @Override
    public void greetFial(String msg) {
        // A null or empty message falls back to the generic greeting-failure string resource.
        showToast(TextUtils.isEmpty(msg) ? getResString(R.string.app_great_fail)
                : msg);
    }

}
