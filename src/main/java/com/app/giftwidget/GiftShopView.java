/*
 * Adds callbacks for the gift dialog, errors, an empty list, loaded data and a successful send to
 * the host view interface.
 */
package com.app.giftwidget;

import com.app.model.protocol.bean.GiftB;

/**
 * 注视符：GiftShopView
 * 
 *         批注：礼物控件需要实现的接口
 * 
 */
public interface GiftShopView extends GiftHostView {
	void showGiftDialog(GiftB item);
	void showErrorMessage(String msg);
	void showNoData();
	void getDataSuccess();
	void onSendSuccess();
}
