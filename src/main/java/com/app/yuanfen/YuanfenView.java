/*
 * Callbacks the host screen provides: visiting a user, toasts, load success or failure, and its
 * Activity.
 */
package com.app.yuanfen;

import android.app.Activity;

import com.app.ui.BaseView;

public interface YuanfenView extends BaseView {
    public void visite(String name);

    public void showToast(String error_reason);

    public void getDataFail(String error_reason);

    public void getDataSuccess();

    public Activity getActivity();
}
