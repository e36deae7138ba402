/*
 * Declares what a host screen supplies to the private message list: its activity, opening a chat,
 * and showing a toast.
 */
package com.app.message.sixinlist;

import android.app.Activity;

import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseView;

public interface MessageListView extends BaseView {
	public Activity getActivity();
	public void goChatActivity(ChatUserB form);
	public void showToast(String str);
}
