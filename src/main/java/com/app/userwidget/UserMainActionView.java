/*
 * Requests the home page widget passes to its host screen: opening follow, visitor, like, feed,
 * gift and share screens, taking a picture, showing toasts and toggling the notification tip.
 */
package com.app.userwidget;

import com.app.activity.visitor.VisitorPrivacy;
import com.app.config.DataCallback;
import com.app.model.message.FeedState;
import com.app.ui.BaseView;

/**
 * 个人首页模块
 * 
 *
 */
public interface UserMainActionView extends BaseView {

    void takePicture(DataCallback<String> callback);

    void toMyAttention();

    void toLookedMe(VisitorPrivacy from);

    void toLikeMe(VisitorPrivacy from);

    void toMyFeedDetial(FeedState form);

    void showToast(String msg);

    void tomyFeed(FeedState form);

    void notifyTipGone();

    void notifyTipVis();

    void toMyGift();

    void toShareContent(String substring, String share_url);

}
