/*
 * Shows the friends list held in a FriendsWidget. Picking a friend opens ChatActivity with that
 * friend's ChatUserB as the goTo form. A failed request is reported as a toast of its message
 * after the base class has handled it.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.friendlist.FriendsChatView;
import com.app.friendlist.FriendsWidget;
import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseWidget;

public class FriendListActivity extends YFBaseActivity implements
		FriendsChatView {

	private FriendsWidget widget;

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		super.onAfterCreate(savedInstanceState);
		setTitle(R.string.string_friends_title);
		showLeftBack(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	protected BaseWidget onCreateWidget() {
		widget = (FriendsWidget) findViewById(R.id.widget_friends);
		widget.setWidgetView(this); // 绑定View...
		widget.initWidget(); // 初始化Widget...
		return widget;
	}

	@Override
	public void chat(ChatUserB cb) {
		// The ChatUserB from the widget is passed on unchanged as the chat screen's parameter.
		goTo(ChatActivity.class, cb);
	}

	@Override
	public void requestDataFail(String message) {
		super.requestDataFail(message);
		showToast(message);
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.details_loading, true);
	}
}
