/*
 * Implements the personal album screen on top of the camera base activity. It binds the photo
 * widget as its UI and answers the widget's callbacks. A camera request runs takePicture with a
 * crop step, and the resulting path is fed back into the widget. Save and delete outcomes become
 * toasts, falling back to local strings when the message is empty. Opening a photo forwards an
 * AlbumState to PhotoActivity, and the screen's own AlbumState is the parameter it was started
 * with.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.activity.PhotoActivity;
import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.model.message.AlbumState;
import com.app.ui.BaseWidget;
import com.app.usercenterphoto.UserCenterPhotoView;
import com.app.usercenterphoto.UserCenterPhotoWidget;

/**
 * 个人相册主页
 */
public class UserPhotoActivity extends CameraActivity implements
        UserCenterPhotoView {
    private UserCenterPhotoWidget centerPhotoWidget = null;

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.userphoto_title);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Adds nothing, so the base-class presenter is used unchanged.
        return super.getPresenter();
    }

    @Override
    protected BaseWidget onCreateWidget() {
        centerPhotoWidget = (UserCenterPhotoWidget) findViewById(R.id.user_center_photo);
        centerPhotoWidget.setWidgetView(this);
        centerPhotoWidget.initWidget();
        return centerPhotoWidget;
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        showLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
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
    protected void onCreateContent(Bundle arg0) {
        super.onCreateContent(arg0);

    }

    @Override
    public void getPhotoisExist() {

    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    @Override
    public void getPhotoExist(String filepath) {

    }

    @Override
    public void getCameraPhoto() {
        // The callback's String is handed straight to the widget as the camera photo path, after
        // CropActivity has run.
        takePicture(new DataCallback<String>() {
            @Override
            public void dataCallback(String data) {
                centerPhotoWidget.setCameraPhotoPath(data);
            }
        }, CropActivity.class, 1);
    }

    @Override
    public void setComeraPhotoSuccess(String message) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the local success text,
        // while any non-empty message is shown as is. The three handlers below follow the same
        // pattern with their own fallback strings.
        showToast(TextUtils.isEmpty(message) ? getResString(R.string.userphoto_save_success) : message);
    }

    @Override
    public void setComeraPhotoFail(String message) {
        showToast(TextUtils.isEmpty(message) ? getResString(R.string.userphoto_save_fail) : message);
    }

    @Override
    public void delectPhotoSuccess(String message) {
        showToast(TextUtils.isEmpty(message) ? getResString(R.string.userphoto_delect_success) : message);
    }

    @Override
    public void delectPhotoFail(String message) {
        showToast(TextUtils.isEmpty(message) ? getResString(R.string.userphoto_delect_fail) : message);
    }

    public void showJoinVIP() {
    }

    @Override
    public void checkPhoto(AlbumState index) {
        // The selected AlbumState travels to PhotoActivity as the goTo parameter.
        goTo(PhotoActivity.class, index);
    }

    @Override
    public AlbumState getPhotoForm() {
        // This is an unchecked cast of whatever parameter started the screen. A parameter of
        // another type throws ClassCastException, while a null one passes the cast and is returned
        // as null.
        AlbumState photoFrom = (AlbumState) getParam();
        return photoFrom;
    }

    @Override
    public void ShowNoData(String message) {
        showToast(message);
    }

}
