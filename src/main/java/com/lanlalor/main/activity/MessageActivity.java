/*
 * Shows the private-message list as a titled screen inside the main tab host. The base activity
 * calls onCreateWidget to bind the PrivateMessageWidget from the layout, wiring it back to this
 * activity as its view. Header icons open the shake screen and the friend list, and a tapped
 * conversation opens ChatActivity with its user. Request start and finish show and hide the
 * progress dialog.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.message.sixinlist.MessageListView;
import com.app.message.sixinlist.PrivateMessageWidget;
import com.app.model.AppCache;
import com.app.model.dao.bean.ChatUserB;
import com.app.ui.BaseWidget;

public class MessageActivity extends YFBaseActivity implements MessageListView
{

	private PrivateMessageWidget messageWidget = null;

	@Override
	protected void onAfterCreate(Bundle savedInstanceState)
	{
		super.onAfterCreate(savedInstanceState);
		setTitle(R.string.message_title);
		AppCache.getInstance().addActivity(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected BaseWidget onCreateWidget()
	{
		// The widget must already be in the inflated layout; setWidgetView comes before initWidget
		// so the widget can call back into this activity during init.
		messageWidget = (PrivateMessageWidget) this.findViewById(R.id.widget_message);
		messageWidget.setWidgetView(this);
		messageWidget.initWidget();
		
		return messageWidget;
	}

	protected void addViewAction()
	{
		super.addViewAction();
		

		// Right icon opens the shake screen and left icon the friend list, both with no parameter.
		setRightPic(R.drawable.shake_left_onlie, new View.OnClickListener()
		{
			public void onClick(View view)
			{
				goTo(ShakeActivity.class, null);
			}
		});
	
		setLeftPic(R.drawable.iv_message_top_right, new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				goTo(FriendListActivity.class, null);

			}
		});

	 
		
	}

	@Override
	public Activity getActivity()
	{
		return this;
	}

	@Override
	public void goChatActivity(ChatUserB form)
	{
		// The chosen user is passed as the goTo parameter for the chat screen to read.
		goTo(ChatActivity.class, form);
	}
	
	@Override
	public void startRequestData()
	{
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}
	
	@Override
	public void requestDataFinish()
	{
		super.requestDataFinish();
		hideProgress();
	}

}
