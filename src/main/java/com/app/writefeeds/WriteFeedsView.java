/*
 * Callbacks a write-feeds host screen must provide: its Activity, navigation to camera, album,
 * gallery and settings, toasts, finishing, post success and a permission check.
 */
package com.app.writefeeds;

import android.app.Activity;

import com.app.model.protocol.bean.FeedsB;
import com.app.ui.BaseView;

public interface WriteFeedsView extends BaseView {

    Activity getActivity();

    void toGallery(int GALLERY, int position);

    void toCarmea(int TAKEPICTURE);

    void toAlbum(int ALBUM);


    void showsToast(String string);

    void onfinish();

    void postSuccess(FeedsB feedsB);

    void toSetting();

    boolean checkPermission();
}
