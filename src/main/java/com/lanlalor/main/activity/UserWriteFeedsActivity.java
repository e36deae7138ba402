/*
 * Implements the screen for composing a feed post. Gallery, camera, album and location-settings
 * requests all start activities for a result. Every result is passed to the widget in
 * onActivityResult with its request code unchanged. On a successful post the returned FeedsB is
 * shown as a toast and sent back to the caller. Closing through onfinish hides the soft keyboard
 * first.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.activity.YFBaseActivity;
import com.app.model.protocol.bean.FeedsB;
import com.app.ui.BaseWidget;
import com.app.writefeeds.WriteFeedsView;
import com.app.writefeeds.WriteFeedsWidget;

public class UserWriteFeedsActivity extends YFBaseActivity implements
        WriteFeedsView {
    private WriteFeedsWidget iwidget = null;
    boolean isPermission  = false;
    @Override
    protected BaseWidget onCreateWidget() {
        iwidget = (WriteFeedsWidget) findViewById(R.id.writefeeds);
        iwidget.setWidgetView(this);
        iwidget.initWidget();
        return iwidget;
    }

    @Override
    public Activity getActivity(){
        return this;
    }

    @Override
    public void toGallery(int requestCode, int maxNumber) {
        Intent intent = new Intent(this, GalleryActivity.class);
        // "position" is sent as the String "1", and the maximum selection count is sent under the
        // key "ID". The gallery must read both with matching types.
        intent.putExtra("position", "1");
        intent.putExtra("ID", maxNumber);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toCarmea(int requestCode) {
        // No EXTRA_OUTPUT is set, so the camera app returns only a small bitmap in the result
        // extras.
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(openCameraIntent, requestCode);
    }

    @Override
    public void toAlbum(int requestCode) {
        Intent albumIntent = new Intent(this, AlbumActivity.class);
        startActivityForResult(albumIntent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, and then the widget receives every result, including the
        // location-settings one with code 3. The widget has to tell them apart by request code.
        iwidget.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showsToast(String message) {
        showToast(message);
    }

    @Override
    public void onfinish() {

        // The keyboard is hidden before finish, while the focused view still has a window token.
        // When nothing is focused this step is skipped.
        InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken() ,InputMethodManager.HIDE_NOT_ALWAYS);
        }
        finish();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        hideProgress();
    }

    @Override
    public void startRequestData() {
        super.startRequestData();
        // Passes false as the second progress argument, where the other screens pass true.
        showProgress(R.string.string_user_get_phone_check_num, false);
    }

    @Override
    public void postSuccess(FeedsB feedsB) {
        // The toast text is the object's error_reason field, even though this is the success path.
        showsToast(feedsB.getError_reason());
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putSerializable("feedsB",feedsB);
        intent.putExtras(extras);
        // Result code 1 carries the posted FeedsB as a Serializable under "feedsB".
        setResult(1, intent);
        finish();
    }

    @Override
    public void toSetting() {
        // Request code 3 is fixed here rather than supplied by the widget.
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // 设置完成后返回到原来的界面
        startActivityForResult(intent, 3);
    }

    @Override
    public boolean checkPermission() {
        // Always reports true, and records that value in isPermission.
        isPermission = true;
        return isPermission;
    }

}
