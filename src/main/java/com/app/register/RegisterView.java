/*
 * Callbacks the register presenter uses to show progress and messages, report success or failure,
 * go to login or avatar upload, and fetch the start task.
 */
package com.app.register;

import android.app.Activity;

import com.app.model.TypedTask;
import com.app.ui.BaseView;

public interface RegisterView extends BaseView {
    public void regSuccess(String msg);
    public void regFail(String msg);
    public void showProgress(String msg);
    public TypedTask getStartProcess();
    public void toLogin();
    public void backMsg(String msg);
    public void toUploadavatar();
    public void hindeProcess();
    public Activity getActivity();
}
