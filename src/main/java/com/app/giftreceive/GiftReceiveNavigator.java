/*
 * Declares the two navigation calls the gift screen hands to its host.
 */
package com.app.giftreceive;

import com.app.ui.BaseView;

public interface GiftReceiveNavigator extends BaseView{

	void goGiftShop(String uid);

	void toUserAccountInfo();

}
