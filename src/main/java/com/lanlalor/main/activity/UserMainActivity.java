/*
 * Runs the user's main page: it hosts the UserMainWidget on top of CameraActivity, keeps the
 * header and notification-tip views found in onCreateContent, and implements the widget's
 * navigation callbacks by opening the favorite, visitor, gift, feed and details screens. The left
 * header icon toggles the widget's notification panel against the category header, and the widget
 * shows or hides the tip view through notifyTipVis and notifyTipGone. Sharing builds a plain-text
 * message and offers it through the system chooser.
 */
package com.lanlalor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.activity.visitor.VisitorPrivacy;
import com.app.config.DataCallback;
import com.app.model.AppManager;
import com.app.model.message.FeedState;
import com.app.ui.BaseWidget;
import com.app.userwidget.UserMainActionView;
import com.app.userwidget.UserMainWidget;
import com.app.util.LanguageUtil;

/**
 * 用户主界面Activity <br/>
 * 
 */
public class UserMainActivity extends CameraActivity implements UserMainActionView {

    private UserMainWidget iWidget = null;
    /**
     * Looked up in onCreateContent and handed to the widget each time the notification icon is
     * tapped.
     */
    private RelativeLayout category_header = null;
    /**
     * Null until onCreateContent runs, so notifyTipVis and notifyTipGone rely on it having been
     * called first.
     */
    private View view_notif_tip;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        this.category_header = (RelativeLayout) findViewById(R.id.category_header);
        this.view_notif_tip = findViewById(R.id.view_notif_tip);
        setTitle(R.string.string_user_set_title_main);
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        setLeftPic(R.drawable.img_tongzhi, new OnClickListener() {

            @Override
            public void onClick(View v) {
                iWidget.toggleNotify(UserMainActivity.this.category_header);
            }
        });
    }

    @Override
    protected BaseWidget onCreateWidget() {
        this.iWidget = (UserMainWidget) findViewById(R.id.user_widget_view);
        this.iWidget.setWidgetView(this);
        this.iWidget.initWidget();
        return this.iWidget;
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
    public void takePicture(DataCallback<String> cb) {
        // The trailing 0 differs from the 1 that UploadavatarActivity passes to the same
        // CameraActivity helper.
        takePicture(cb, CropActivity.class, 0);
    }

    @Override
    public void toMyAttention() {
        goTo(UserFavoriteActivity.class, null);
    }

    @Override
    public void toLookedMe(VisitorPrivacy state) {
        goTo(LookedMeActivity.class, state);
    }

    @Override
    public void toLikeMe(VisitorPrivacy state) {
        goTo(ConcernedActivity.class, state);
    }

    public void visite(String uid) {
        FeedState uf = new FeedState();
        uf.setUid(uid);
        goTo(DetailsActivity.class, uf);
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        showProgress(R.string.string_user_get_phone_check_num, true);
    }

    @Override
    public void toMyFeedDetial(FeedState feedState) {
        // The feed is opened in DetailsActivity here, with the FeedState passed through as is.
        goTo(DetailsActivity.class, feedState);
    }

    @Override
    public void tomyFeed(FeedState feedState) {
        goTo(MyFeedActivity.class, feedState);
    }

    public void showNotify(View view) {
    }

    @Override
    public void notifyTipGone() {
        view_notif_tip.setVisibility(View.GONE);
    }

    @Override
    public void notifyTipVis() {
        view_notif_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void toMyGift() {
        goTo(GiftReceviceActivity.class, null);
    }

    @Override
    public void toShareContent(String content, String url) {
        String base_content = getResources().getString(R.string.usermain_share_content);
        // Both the given url and a fixed share-page path go through AppManager.buildUrl.
        String share_url = AppManager.getInstance().buildUrl(url);
        String url_content = AppManager.getInstance().buildUrl("/m/software/software_share?c=meeting");
        // The parts are joined in this order: the caller's content, its built URL, the fixed share
        // text, then the share-page URL.
        String finalString= LanguageUtil.joinNonEmpty(content,share_url,base_content,url_content);

        Intent it = new Intent();
        it.setAction(Intent.ACTION_SEND);
        it.putExtra(Intent.EXTRA_TEXT,finalString);
        it.setType("text/plain");
        // createChooser lets the user pick any app that accepts a text/plain ACTION_SEND, under
        // the share title string.
        startActivity(Intent.createChooser(it,getResString(R.string.usermain_share_title)));
    }
}
