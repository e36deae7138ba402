/*
 * Shows one feed entry through the UserFeedsDetaileWidget and serves as its navigator. The widget
 * reads the feed id and list position through getForm, and asks this activity to open user
 * details, photos, the like list or a report screen. When the widget finishes, onFinish hands the
 * position back to the caller in the result intent. Key presses go to the widget first and then to
 * the normal activity handling.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.app.activity.PhotoActivity;
import com.app.activity.YFBaseActivity;
import com.app.model.message.AlbumState;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;
import com.app.userfeedsdetailes.widget.BaseFeedDetailsView;
import com.app.userfeedsdetailes.widget.UserFeedsDetaileWidget;

/**
 * 用户动态详情Activity <br/>
 */
public class UserFeedDetailsActivity extends YFBaseActivity implements BaseFeedDetailsView {

    private UserFeedsDetaileWidget detaileWidget = null;

    @Override
    protected BaseWidget onCreateWidget() {
        detaileWidget = (UserFeedsDetaileWidget) findViewById(R.id.userfeeddetails);
        detaileWidget.setWidgetView(this);
        detaileWidget.initWidget();
        return detaileWidget;
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();

        setTitle(R.string.txt_feedsdetailes_title);
        setLeftPic(R.drawable.back_arrow, new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.string_user_get_phone_check_num, true);
    }

    @Override
    public void netUnablePrompt() {
        super.netUnablePrompt();
        showToast(R.string.string_user_net_error);
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    @Override
    public FeedState getForm() {
        FeedState form = new FeedState();
        // The launching intent must carry extras, because getExtras returns null otherwise; a
        // missing "position" reads as 0 and a missing "feed_id" as null.
        Bundle bundle = getIntent().getExtras();
        form.setUid(bundle.getString("feed_id"));
        form.setPosition(bundle.getInt("position"));
        return form;
    }

    @Override
    public void toUsersDetailes(String id) {
        FeedState form = new FeedState();
        form.setUid(id);
        goTo(DetailsActivity.class, form);
    }

    @Override
    public void checkPhoto(AlbumState form) {
        goTo(PhotoActivity.class, form);
    }

    @Override
    public void toastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void toLikeList(String feed_id) {
        FeedState form = new FeedState();
        // The feed id is stored in the uid field of FeedState, the same field the user screens use
        // for a user id.
        form.setUid(feed_id);
        goTo(FeedsLikeListActivity.class, form);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The widget sees every key first, but its return value is ignored, so the base class
        // still handles the key, including Back.
        detaileWidget.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFinish(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // Result code 0 carries the position extra; finish follows at once so the caller receives
        // it.
        setResult(0, intent);
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void toReport(FeedState form) {
        goTo(UserReportActivity.class, form);
    }
}
