/*
 * Profile editing screen calls added to BaseView: nickname, monologue and region editors, finish
 * and toasts.
 */
package com.app.userinfowidget;

import com.app.ui.BaseView;

public interface UserInfoBaseView extends BaseView {

    void toSetNickname();

    void toSetMobologue(String text, int viewType);

    void toSetRegions(String region, int type);

    void finish();

    void showToast(String message);
}
