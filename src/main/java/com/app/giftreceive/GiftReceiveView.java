/*
 * Adds the list-state callbacks the presenter uses to update the gift screen.
 */
package com.app.giftreceive;

public interface GiftReceiveView extends GiftReceiveNavigator{

	void setEmptyVisible(boolean is);

	void refreshCounts();

	void showNoData();


}
