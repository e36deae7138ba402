/*
 * Declares the screen operations a chat presenter calls: opening images, profiles, the gift shop,
 * translation and reporting, permission checks, photo and album pickers that return a result
 * through a DataCallback, the chat partner's parameters and the hosting Activity.
 */
package com.app.message.chat;

import android.app.Activity;

import com.app.config.DataCallback;
import com.app.model.TypedTask;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.message.FeedState;
import com.app.ui.BaseView;

public interface ChatBaseView extends BaseView {
    public ChatUserB getParamForm();
    public void openBigimg(String imgUrl, int recLeft);
    public void onFinish();
    public void gotoUserCenter(String aid);
    public void toTranslate(String content);

    public void toGiftShop(String uid);

    public boolean checkPermission();

    public boolean checkPermissionAlbum();

    public void toTakePhoto(DataCallback<String> callBack);

    public void toAlbum(DataCallback<String> callBack);

    public TypedTask getMaleGuideProcess();

    public void goReportActivity(FeedState user_id);

    void showToast(String s);

    Activity getActivity();
}
