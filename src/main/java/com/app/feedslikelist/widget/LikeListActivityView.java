/*
 * Host-screen contract for the like list: supplies feed state, opens a user's details and shows
 * toasts.
 */
package com.app.feedslikelist.widget;

import com.app.model.message.FeedState;
import com.app.ui.BaseView;

public interface LikeListActivityView extends BaseView {
	
	public FeedState getForm();
	
	public void toUsersDetails(String uid);

	public void toastMsg(String msg);
	
}
