/*
 * Shows the user's home page: name, avatars, money, follow, fan and visitor counts and a VIP
 * badge. It also has entries that open profile, photo, feed, VIP, money, settings, gift and share
 * screens. The UserMainPresenter made by getPresenter reloads the user on every onResume and
 * answers through showUserDetail. That method keeps the last non-null user for the click handlers
 * that need its id, privacy data or share fields. Navigation and request-state calls pass to the
 * host UserMainActionView from setWidgetView, and a local broadcast receiver keyed on the
 * service's user name lives from initView to onDestroy.
 */
package com.app.userwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.activity.image.BasePresenter;
import com.app.activity.image.ImageLoadPresenter;
import com.app.activity.visitor.VisitorPrivacy;
import com.app.config.DataCallback;
import com.app.model.message.FeedState;
import com.app.model.protocol.AvatarUploadResultP;
import com.app.model.protocol.UserDetailP;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.Logger;
import com.app.widget.CircleImageView;
import com.res.usermain.R;

/**
 * 个人首页模块
 *
 *
 */
public class UserMainWidget extends BaseWidget implements View.OnClickListener,
        UserMainDataView {

    /**
     * Host screen from setWidgetView; every forwarding method and many click branches dereference
     * it, so it must be set before the widget is used.
     */
    private UserMainActionView view = null;
    /**
     * Null until getPresenter runs; the first initView calls getPresenter while registering the
     * receiver, so after that the methods that read this field directly find it set.
     */
    private UserMainPresenter presenter = null;
    /**
     * Created in initView with avatar_default, the same image showUserDetail shows before a URL
     * loads.
     */
    private ImageLoadPresenter imageLoader = null;

    private TextView nameText = null;
    private TextView coinText = null;
    private LinearLayout myLikeLayout;

    private LinearLayout likeMeLayout;
    private LinearLayout visitorLayout;
    private TextView likeCountText;
    private TextView likedByCountText;
    private TextView visitorCountText;
    private CircleImageView avatarImage;
    private CircleImageView avatarImage2;
    private ImageView vipImage = null;
    private LinearLayout userInfoLayout = null;
    private LinearLayout userPhotoLayout = null;
    private LinearLayout userFeedLayout = null;
    private LinearLayout updateVipLayout = null;
    private LinearLayout coinLayout = null;
    private LinearLayout settingLayout = null;
    private LinearLayout giftLayout = null;
    private LinearLayout shareLayout = null;
    private UserChangeReceiver receiver = null;
    private RelativeLayout feedEntryLayout;
    private LocalBroadcastManager localBroadcastManager;
    private IntentFilter intentFilter;
    /**
     * Last non-null user passed to showUserDetail; while it is null, the like-me, visitor, feed
     * and share clicks do nothing.
     */
    private UserDetailP currentUser = null;
    private ColorMatrixColorFilter grayFilter = null;

    public UserMainWidget(Context context) {
        super(context);
    }

    public UserMainWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserMainWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void netUnable() {
        view.netUnable();
    }

    @Override
    public void netUnablePrompt() {
        view.netUnablePrompt();
    }

    @Override
    public void requestDataFail(String arg0) {
        view.requestDataFail(arg0);
    }

    @Override
    public void requestDataFinish() {
        view.requestDataFinish();
    }

    @Override
    public void startRequestData() {
        view.startRequestData();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.user_main_layout);
        avatarImage = (CircleImageView) findViewById(R.id.imgview_user_avatar);
        avatarImage2 = (CircleImageView) findViewById(R.id.imgview_user_avatar2);

        // Only avatarImage gets this size and border; avatarImage2 is not styled here.
        avatarImage.setImageSize(90, 90);
        avatarImage.setBorder(Color.WHITE, 2);
        nameText = (TextView) findViewById(R.id.txt_user_name);
        coinText = (TextView) findViewById(R.id.txt_user_jinbi_num);
        likeCountText = (TextView) findViewById(R.id.txt_mylike_num);
        likedByCountText = (TextView) findViewById(R.id.txt_likemy_num);
        visitorCountText = (TextView) findViewById(R.id.txt_vistor_num);
        myLikeLayout = (LinearLayout) findViewById(R.id.lin_mylike_user);
        likeMeLayout = (LinearLayout) findViewById(R.id.lin_likemy_user);
        visitorLayout = (LinearLayout) findViewById(R.id.lin_vistor_user);
        vipImage = (ImageView) findViewById(R.id.img_isvip_usermain);
        userInfoLayout = (LinearLayout) findViewById(R.id.layout_userinfo_item);
        userPhotoLayout = (LinearLayout) findViewById(R.id.layout_userphoto_item);
        userFeedLayout = (LinearLayout) findViewById(R.id.layout_userfeed_item);
        updateVipLayout = (LinearLayout) findViewById(R.id.layout_update_vip);
        coinLayout = (LinearLayout) findViewById(R.id.layout_jinbi_item);
        settingLayout = (LinearLayout) findViewById(R.id.layout_setting_item);
        feedEntryLayout = (RelativeLayout) findViewById(R.id.lin_tofeed);
        giftLayout = (LinearLayout) findViewById(R.id.layout_gift_my);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share_item);
        imageLoader = new ImageLoadPresenter(R.drawable.avatar_default);

        // The receiver is registered once per widget. The presenter is created here, before
        // initWidget would create it. Through LocalBroadcastManager, only broadcasts
        // sent inside this app's process reach it.
        if (receiver == null) {
            receiver = new UserChangeReceiver();
            intentFilter = new IntentFilter();
            // The receiver's only action is the user name from the presenter's service, so only
            // broadcasts with that action arrive.
            intentFilter.addAction(getPresenter().getService().getUserName());
            /**
             * 使用LocalBroadcastManager
             */
            localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void addListeners() {
        // All fourteen views share this listener; onClick tells them apart by id.
        avatarImage.setOnClickListener(this);
        avatarImage2.setOnClickListener(this);
        myLikeLayout.setOnClickListener(this);
        likeMeLayout.setOnClickListener(this);
        visitorLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        userPhotoLayout.setOnClickListener(this);
        userFeedLayout.setOnClickListener(this);
        updateVipLayout.setOnClickListener(this);
        coinLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        feedEntryLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new UserMainPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setWidgetView(BaseView iview) {
        // The host must implement UserMainActionView, or this cast throws a ClassCastException.
        view = (UserMainActionView) iview;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the receiver is unregistered.
        super.onDestroy();
        // The guard covers a widget destroyed before initView registered anything.
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    /**
     * A null user is ignored and the previous one is kept. Both avatars are reset to the default
     * first, so an empty avatar_url leaves the default image rather than the previous picture.
     * Counts become text by string concatenation; for example, fans_num 12 shows as "12".
     */
    @Override
    public void showUserDetail(UserDetailP currUser) {
        if (currUser != null) {
            currentUser = currUser;
            nameText.setText(currUser.nickname);
            avatarImage.setImageResource(R.drawable.avatar_default);
            avatarImage2.setImageResource(R.drawable.avatar_default);
            if (!TextUtils.isEmpty(currUser.avatar_url)) {
                imageLoader.displayImage(currUser.avatar_url, avatarImage);
                imageLoader.displayImage(currUser.avatar_url, avatarImage2);
            }
            coinText.setText(currUser.money_num + "");
            likeCountText.setText(currUser.follow_num + "");
            likedByCountText.setText(currUser.fans_num + "");
            visitorCountText.setText(currUser.last_visitor_num + "");
            // The badge is visible only when vip is true.
            if (currUser.vip) {
                vipImage.setVisibility(View.VISIBLE);
            } else {
                vipImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Relies on presenter already being set; the result comes back through showUserDetail.
     */
    public void refreshData() {
        presenter.loadUserInfo();
    }

    /**
     * These four methods open screens through the InputView the presenter returns; none of them
     * needs a loaded user.
     */
    public void editUserInfo() {
        presenter.getUserModel().openUserInfo();
    }

    public void editUserPhoto() {
        presenter.getUserModel().openCenterPhoto();
    }

    public void openSettings() {
        presenter.getUserModel().openUserSetting();
    }

    public void openVipUpdate() {
        presenter.getUserModel().openVipProducts();
    }

    @Override
    public void takePicture(DataCallback<String> callback) {
        view.takePicture(callback);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Branches on the clicked id; entries that depend on the loaded user are skipped while
        // currentUser is null.
        if (i == R.id.lin_mylike_user) {
            toMyAttention();
        } else if (i == R.id.lin_likemy_user) {
            // Packs getBylikes and can_view_fans into a VisitorPrivacy and hands it straight to
            // the host's toLikeMe.
            if (currentUser != null) {
                VisitorPrivacy visitorPrivacy = new VisitorPrivacy();
                visitorPrivacy.setBylikes(currentUser.getBylikes());
                visitorPrivacy.setCanViewFans(currentUser.can_view_fans);
                view.toLikeMe(visitorPrivacy);
            }
        } else if (i == R.id.lin_vistor_user) {
            // Same pattern, with getVisitors and can_view_visitor, for the host's toLookedMe.
            if (currentUser != null) {
                VisitorPrivacy visitorPrivacy = new VisitorPrivacy();
                visitorPrivacy.setVisitors(currentUser.getVisitors());
                visitorPrivacy.setCanViewVisitor(currentUser.can_view_visitor);
                view.toLookedMe(visitorPrivacy);
            }
        } else if (i == R.id.layout_userinfo_item) {
            editUserInfo();
        } else if (i == R.id.layout_userphoto_item) {
            editUserPhoto();
        } else if (i == R.id.layout_update_vip) {
            openVipUpdate();
        } else if (i == R.id.layout_jinbi_item) {
            // Opens openMoneyProducts and needs no loaded user.
            presenter.getUserModel().openMoneyProducts();
        } else if (i == R.id.layout_setting_item) {
            openSettings();
        } else if (R.id.imgview_user_avatar == v.getId()) {
            // The host picks the picture and answers with a path. A null path uploads nothing, and
            // an upload is sent with no progress callback.
            view.takePicture(new DataCallback<String>() {
                @Override
                public void dataCallback(String path) {
                    if (path != null)
                        presenter.uploadAvatar(path, null);
                }
            });

        } else if (R.id.imgview_user_avatar2 == v.getId()) {
            // Same as the first avatar: either picture starts the same upload.
            view.takePicture(new DataCallback<String>() {
                @Override
                public void dataCallback(String path) {
                    if (path != null)
                        presenter.uploadAvatar(path, null);
                }
            });

        } else if (i == R.id.lin_tofeed) {
            /**
             * 我的动态
             */
            if (currentUser != null) {
                // Opens the feed detail with only the user's id set.
                FeedState feedState = new FeedState();
                feedState.setUid(currentUser.id);
                toMyFeedDetial(feedState);
            }
        } else if (i == R.id.layout_userfeed_item) {
            /**
             * 动态列表
             */
            if (currentUser != null) {
                // The list entry also sets position 1 before going through tomyFeed.
                FeedState feedState = new FeedState();
                feedState.setUid(currentUser.id);
                feedState.setPosition(1);
                tomyFeed(feedState);
            }
        } else if (i == R.id.layout_gift_my) {
            /**
             * 我的礼物
             */
            view.toMyGift();
        } else if (i == R.id.layout_share_item) {
            /**
             * 跳到分享页面
             */
            if (currentUser != null) {
                // Shares the share content and URL carried by the loaded user.
                view.toShareContent(currentUser.getShare_content(), currentUser.getShare_url());
            }
        }
    }

    @Override
    public void toShareContent(String content, String url) {
        view.toShareContent(content, url);
    }

    /**
     * Messages and errors are shown the same way, as a toast through the host.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast(String msg) {
        view.showToast(msg);
    }

    @Override
    public void toMyAttention() {
        view.toMyAttention();
    }

    @Override
    public void toLookedMe(VisitorPrivacy from) {
    }

    @Override
    public void toLikeMe(VisitorPrivacy from) {
    }

    /**
     * Compares the action with the presenter's current user name and only logs on a match; it does
     * not reload data.
     */
    private class UserChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    presenter.getService().getUserName())) {
                Logger.info("onReceive = refresh2");
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reached from UserMainPresenter.onNotify on every notification; the calls go to the host
     * view, not to this widget's own notifyTip methods.
     */
    @Override
    public void refreshTip() {
        // The tip shows unless the notify popup is open. onResume decides from the bell flag
        // instead, so the two calls use different sources.
        if (presenter.getService().getInputView().isInputLocked()) {
            view.notifyTipGone();
        } else {
            view.notifyTipVis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("onResume = refresh1");
        // Reloads the user on every resume.
        refreshData();

        // Anything other than Boolean.TRUE, including null, hides the tip.
        if (Boolean.TRUE.equals(presenter.getService().getCachedValue("notifications", false))) {
            view.notifyTipVis();
        } else {
            view.notifyTipGone();
        }
    }

    /**
     * Called through the presenter's handler after an upload with avatar_auth 0; an empty
     * small_url leaves both avatars unchanged.
     */
    @Override
    public void showAvatar(AvatarUploadResultP obj) {
        if (!TextUtils.isEmpty(obj.getSmall_url())) {
            imageLoader.displayImage(obj.getSmall_url(), avatarImage);
            imageLoader.displayImage(obj.getSmall_url(), avatarImage2);
        }
    }

    @Override
    public void toMyFeedDetial(FeedState form) {
        view.toMyFeedDetial(form);
    }

    @Override
    public void tomyFeed(FeedState form) {
        view.tomyFeed(form);
    }

    /**
     * The parameter shadows the field, so this.view is the host. The tip is hidden every time, and
     * the txt_not_notify toast shows only when isViewAttached reports false for the passed view.
     */
    public void toggleNotify(View view) {
        this.view.notifyTipGone();
        if (!presenter.getService().getInputView().isViewAttached(view)) {
            this.view.showToast(getResources().getString(R.string.txt_not_notify));
        }
    }

    @Override
    public void notifyTipGone() {
    }

    @Override
    public void notifyTipVis() {
    }

    @Override
    public void toMyGift() {
        view.toMyGift();
    }

}
