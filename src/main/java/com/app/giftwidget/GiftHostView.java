/*
 * Callbacks the hosting screen gives the gift widget: feed parameters, closing and toasts.
 */
package com.app.giftwidget;

import com.app.model.message.FeedState;
import com.app.ui.BaseView;

/**
 * 注视符：GiftHostView
 * 
 *         批注：礼物控件运行的宿主所要实现的接口
 * 
 */
public interface GiftHostView extends BaseView {
	FeedState getParamForm();
	void onFinish();
	void showToast(String message);
}
