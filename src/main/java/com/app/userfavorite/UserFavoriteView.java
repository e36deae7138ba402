package com.app.userfavorite;

import com.app.ui.BaseView;

/**
 * Callbacks the favorites screen receives on top of BaseView: visite with a uid, a toast message,
 * greeting success by uid and greeting failure with a message.
 */
public interface UserFavoriteView extends BaseView {
	public void visite(String uid);

	public void showToast(String info);

	public void greetSuccess(String uid);

	public void greetFial(String info);

}
