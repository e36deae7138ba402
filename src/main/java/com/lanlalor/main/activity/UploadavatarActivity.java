/*
 * Hosts the UploadavatarWidget on top of CameraActivity, routing the widget's album, camera and
 * take-picture requests to the CameraActivity helpers with CropActivity as the crop step. It opens
 * MainActivity or BatchGreetActivity when the widget asks for them. The activity registers itself
 * in AppCache while creating its widget, and it swallows key presses so the base key handling
 * never runs.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.activity.CameraActivity;
import com.app.activity.CropActivity;
import com.app.config.DataCallback;
import com.app.model.AppCache;
import com.app.ui.BaseWidget;
import com.app.uploadavatar.UploadAvatarNavigator;
import com.app.uploadavatar.UploadavatarWidget;

public class UploadavatarActivity extends CameraActivity implements UploadAvatarNavigator {

    private UploadavatarWidget uploadWidget;

    @Override
    protected BaseWidget onCreateWidget() {
        AppCache.getInstance().addActivity(this);
        uploadWidget = (UploadavatarWidget) findViewById(R.id.widget_uploadavatar);
        uploadWidget.setWidgetView(this);
        uploadWidget.initWidget();
        return uploadWidget;
    }

    @Override
    protected void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.uploadavatar);
    }

    @Override
    public void toAlbum(DataCallback<String> callBack) {
        selectAlbum(callBack, CropActivity.class);
    }

    @Override
    public void toTakePhoto(DataCallback<String> callBack) {
        camera(callBack, CropActivity.class);
    }

    @Override
    public void takePicture(DataCallback<String> callBack) {
        // Delegates to the three-argument CameraActivity overload; the trailing 1 differs from the
        // 0 that UserMainActivity passes to the same helper.
        takePicture(callBack, CropActivity.class, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for every key without calling super skips the base class's key handling,
        // including its Back handling.
        return false;
    }

    @Override
    public void updateSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public void toMainActivity() {
        goTo(MainActivity.class, null);
    }

    @Override
    public void toBatchGreet() {
        goTo(BatchGreetActivity.class, null);
    }

    public void gotoSelect() {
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

}
