package com.app.userfavorite;

/**
 * Adds callbacks for the VIP status result and for the empty-list state to the favorites view.
 */
public interface UserFavoriteListView extends UserFavoriteView {

	void onVipStatusLoaded(boolean status);

	void showEmptyView();

}
