/*
 * Hosts the app's five main screens as tabs, each running its own activity, and keeps the tab
 * icons, the unread badge and back-key exit in step. onCreate inflates the layout and calls
 * onAfterCreate. That method builds the indicators, adds tabs tagged "0" to "4", selects tab 0 and
 * registers a local broadcast receiver keyed on the device id. A broadcast with tabIndex switches
 * tabs, and one with readMessageCount refreshes the badge. The chat listener is added in onResume
 * and removed in onPause, and the receiver is unregistered in onDestroy.
 */
package com.lanlalor.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.app.activity.YFBaseActivity;
import com.app.activity.result.ActivityView;
import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.core.AdServiceImpl;
import com.app.model.AppCache;
import com.app.model.dao.bean.ChatUserB;
import com.app.model.dao.bean.MChatB;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.msg.ChatListener;
import com.app.msg.MessageManager;
import com.app.ui.ToastManager;
import com.app.util.Logger;

/**
 * 主Activity
 */
public class MainActivity extends TabActivity implements ActivityView,
		ChatListener
{

	private TabHost tabHost = null;
	private TabHost.OnTabChangeListener tabOnChangeListener;
	private ImageView imgCursor;
	private TabWidget tabWidget = null;
	private View yuanfenView = null;
	private View writefeedsView = null;
	private View sixinView = null;
	private View feedsView = null;
	private View woView = null;
	/**
	 * Cursor positions in pixels: a move ends at offset + index * tabSubW, and startCursorX keeps
	 * the last end so the next move starts from there.
	 */
	private float endCursorX = 0.0F;
	private float startCursorX = 0.0F;
	private float offset = 0.0F;
	private float tabSubW = 0.0F;
	private float cursorW = 0.0F;// 游标宽度
	/**
	 * The count view inside the messages tab indicator, found in onAfterCreate; the badge methods
	 * need it set first.
	 */
	private TextView txtBadge = null;
	private AppHost appController = null;
	private TabeChangeReceiver tabReceiver = null;
	/**
	 * Milliseconds within which a second back press exits; touchTime records the press that showed
	 * the exit toast.
	 */
	private long waitTime = 2000;
	private long touchTime = 0;
	private ImageButton imgbtn_tabIcon_writefeeds=null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The host is used for the device id, the badge count, refresh and exit, so it must be set
		// before onAfterCreate runs.
		appController = ServiceLocator
				.getViewHost();
		imgbtn_tabIcon_writefeeds=(ImageButton) findViewById(R.id.imgbtn_tabIcon_writefeeds);
		onAfterCreate(savedInstanceState);
		AppCache.getInstance().addActivity(this);
		
		imgbtn_tabIcon_writefeeds.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						UserWriteFeedsActivity.class);
				MainActivity.this.startActivity(intent);

			}
		});
	}

	protected void onAfterCreate(Bundle savedInstanceState)
	{
		// Each indicator is inflated on its own because a view can have only one parent; tab 0
		// starts with its focused ("ok") icon and the others with the unfocused ("on") icon.
		yuanfenView = LayoutInflater.from(this).inflate(
				R.layout.tab_yuanfen, null);
		ImageView imageView = (ImageView) yuanfenView
				.findViewById(R.id.img_tabIcon);
		imageView.setImageResource(R.drawable.home_zuijinzaixian_ok);
		
		
		feedsView=LayoutInflater.from(this).inflate(
				R.layout.tab_yuanfen, null);
		 imageView = (ImageView) feedsView
				.findViewById(R.id.img_tabIcon);
		imageView.setImageResource(R.drawable.home_feeds_on);
		
		
		writefeedsView=LayoutInflater.from(this).inflate(
				R.layout.tab_yuanfen, null);
		 imageView=(ImageView) writefeedsView.findViewById(R.id.img_tabIcon);
		imageView.setImageResource(R.drawable.home_writefeeds_on);
		// The tag "2" indicator is hidden but still takes its slot; the image button wired in
		// onCreate opens UserWriteFeedsActivity there instead.
		writefeedsView.setVisibility(View.INVISIBLE);

		// Only the messages tab uses the badge layout, so txtBadge comes from this view alone.
		sixinView = LayoutInflater.from(this).inflate(
				R.layout.tab_yuanfen_badge, null);
		 imageView = (ImageView) sixinView
				.findViewById(R.id.img_tabIcon);
		imageView.setImageResource(R.drawable.home_sixin_on);
		txtBadge = (TextView) sixinView.findViewById(R.id.txt_msgCount);
		woView = LayoutInflater.from(this).inflate(R.layout.tab_yuanfen, null);
		imageView = (ImageView) woView.findViewById(R.id.img_tabIcon);
		imageView.setImageResource(R.drawable.home_me_on);
		tabHost = getTabHost();
		// The tags must match the strings tested in onTabChanged, and adding order sets the widget
		// child index that setTabIcon switches on.
		tabHost.addTab(tabHost
				.newTabSpec("0")
				.setIndicator(yuanfenView)
				.setContent(
						new Intent(this, YuanFenActivity.class)));
		
		
		tabHost.addTab(tabHost
				.newTabSpec("1")
				.setIndicator(feedsView)
				.setContent(
						new Intent(this, UsersFeedsActivity.class)));
		
		
		tabHost.addTab(tabHost
				.newTabSpec("2")
				.setIndicator(writefeedsView)
				.setContent(
						new Intent(this, SouyuanActivity.class)));
		
		
		tabHost.addTab(tabHost.newTabSpec("3").setIndicator(sixinView)
				.setContent(new Intent(this, MessageActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("4").setIndicator(woView)
				.setContent(new Intent(this, UserMainActivity.class)));
		// Read after all tabs are added, so its child count covers all five indicators when
		// setCurrTabIcon loops.
		tabWidget = tabHost.getTabWidget();
		addViewAction();
		// setCurrTab sets the icons directly as well as selecting the tab, so the first paint does
		// not depend on the change listener firing.
		setCurrTab(0);
		appController.finishActivity();
		AdServiceImpl.getInstance().clearCache();
		tabReceiver = new TabeChangeReceiver();
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		// The action is the device id string, so only broadcasts sent with that same action reach
		// the receiver.
		filter.addAction(appController.getDeviceId());
		lbm.registerReceiver(tabReceiver, filter);

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The receiver exists only once onAfterCreate has run, hence the null check.
		if (tabReceiver != null)
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					tabReceiver);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Paired with the add in onResume, so chat pushes reach this activity only while it is in
		// the foreground.
		MessageManager.getInstance().removeChatListener(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The badge is recomputed on each return to the foreground, because the count may change
		// while another screen is shown.
		setUnReadMessageBadge();
		MessageManager.getInstance().addChatListener(this);
	}

	protected void addViewAction()
	{
		tabOnChangeListener = new TabHost.OnTabChangeListener()
		{
			// Each known tag highlights its own icon; tag "3" (messages) skips the badge refresh,
			// tag "4" calls refresh on the host first, and any other tag does nothing.
			public void onTabChanged(String tabId)
			{
				if (tabId.equals("0"))
				{
					setCurrTabIcon(0, false);
					setUnReadMessageBadge();
				}
				else if (tabId.equals("1"))
				{
					setCurrTabIcon(1, false);
					setUnReadMessageBadge();
				}
				else if (tabId.equals("2"))
				{
					setCurrTabIcon(2, false);
					setUnReadMessageBadge();
				}else if (tabId.equals("3"))
				{
					setCurrTabIcon(3, false);
				}
				else if (tabId.equals("4"))
				{
					 appController.refresh();
					setCurrTabIcon(4, false);
					setUnReadMessageBadge();
				}
			}
		};
		tabHost.setOnTabChangedListener(tabOnChangeListener);
	}

	private void setCurrTabIcon(int index, boolean sendPressed)
	{
		// The cursor target is computed first; then every widget child is repainted, with only
		// index focused.
		onCursorAnimationStart(index);
		// 设置游标动画

		for (int i = 0; i < tabWidget.getChildCount(); i++)
		{
			if (i == index)
			{
				setTabIcon(i, true);
			}
			else
			{
				setTabIcon(i, false);
			}
		}
	}

	private void setCurrTab(int tabIndex)
	{
		tabHost.setCurrentTab(tabIndex);
		setCurrTabIcon(tabIndex, true);
	}

	private void clearMsgBadge()
	{
		txtBadge.setText("");
		txtBadge.setVisibility(View.GONE);
	}

	@SuppressLint("ResourceAsColor")
	private void setTabIcon(int index, boolean isFocus)
	{
		// Each case picks the "ok" drawable when focused and the "on" drawable otherwise; an index
		// with no case leaves the image as it is.
		ImageView localImageView = (ImageView) tabHost.getTabWidget()
				.getChildAt(index).findViewById(R.id.img_tabIcon);

		switch (index)
		{

			case 0:
			{
				if (isFocus)
				{
					localImageView.setImageResource(R.drawable.home_zuijinzaixian_ok);
				}
				else
				{
					localImageView.setImageResource(R.drawable.home_zuijinzaixian_on);
				}
			}
				break;

			case 1:
			{
				if (isFocus)
				{
					localImageView.setImageResource(R.drawable.home_feeds_ok);
				}
				else
				{
					localImageView.setImageResource(R.drawable.home_feeds_on);
				}
			}
				break;

			case 2:
			{
				if (isFocus)
				{
					localImageView.setImageResource(R.drawable.home_writefeeds_ok);
				}
				else
				{
					localImageView.setImageResource(R.drawable.home_writefeeds_on);
				}
			}
				break;

			case 3:
			{
				if (isFocus)
				{
					localImageView.setImageResource(R.drawable.home_sixin_ok);
				}
				else
				{
					localImageView.setImageResource(R.drawable.home_sixin_on);
				}
			}
				break;

			case 4:
			{
				if (isFocus)
				{
					localImageView.setImageResource(R.drawable.home_me_ok);
				}
				else
				{
					localImageView.setImageResource(R.drawable.home_me_on);
				}
			}
				break;
		}
	}

	/**
	 * 开始移动动画
	 * 
	 * @param paramInt
	 *            目标游标index
	 */
	private void onCursorAnimationStart(int paramInt)
	{
		try
		{
			if (tabWidget != null)
			{
				// 获取动画结束X坐标
				endCursorX = offset + paramInt * tabSubW;
			}

			TranslateAnimation localTranslateAnimation = new TranslateAnimation(
					startCursorX, endCursorX, 0.0F, 0.0F);
			localTranslateAnimation.setFillAfter(true);
			localTranslateAnimation.setDuration(200L);
			// Storing the end as the next start means a move from tab 1 to tab 3 then runs from
			// 110 to 310 in the example above.
			startCursorX = endCursorX;

		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	private class TabeChangeReceiver extends BroadcastReceiver
	{

		public void onReceive(Context context, Intent intent)
		{
			if (intent.getAction().equals(appController.getDeviceId()))
			{
				// -1 marks a missing extra; a tab switch takes precedence, and the read count is
				// checked only when no tab index is given.
				int tabIndex = intent.getIntExtra("tabIndex", -1);
				if (tabIndex > -1)
				{
					setCurrTab(tabIndex);
				}
				else
				{
					int readCount = intent.getIntExtra("readMessageCount", -1);
					if (readCount > -1)
					{
						setUnReadMessageBadge();
					}
				}
			}
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			// When the current host activity is a YFBaseActivity, its widget may consume the back
			// key (returns true); otherwise the exit path runs.
			Activity act = appController.getActivity();
			if (act instanceof YFBaseActivity)
			{
				YFBaseActivity yact = (YFBaseActivity) act;
				if (!yact.onKeyDownWidget(event.getKeyCode(), event))
				{
					exit();
				}
			}
			else
			{
				exit();
			}

			// The back key is consumed in both branches, so the system never finishes this
			// activity directly.
			return true;
		}

		return super.dispatchKeyEvent(event);

	}

	private void exit()
	{
		long currentTime = System.currentTimeMillis();
		// First press at time t shows the toast and stores t; a second press at t+1500 is under
		// 2000 and exits; a press at t+2500 shows the toast again and resets touchTime.
		if ((currentTime - touchTime) >= waitTime)
		{
			ToastManager.getInstance().showToast(this, R.string.app_exit);
			touchTime = currentTime;
		}
		else
		{
			appController.onExit();
		}
	}

	@Override
	public void netUnable()
	{

	}

	@Override
	public void netUnablePrompt()
	{

	}

	@Override
	public void startRequestData()
	{

	}

	private void setUnReadMessageBadge()
	{
		// The count comes from the host and is capped at 99: 150 shows "99" on the large
		// background, 5 shows on the small one, and 0 or less hides the badge.
		int count = appController.getVersionCode();
		if (count > 99)
		{
			count = 99;
		}
		if (count > 9)
		{
			txtBadge.setText(Integer.toString(count));
			txtBadge.setBackgroundResource(R.drawable.msg_badge_bg_large);
			txtBadge.setVisibility(View.VISIBLE);
		}
		else
			if (count > 0)
			{
				txtBadge.setText(Integer.toString(count));
				txtBadge.setBackgroundResource(R.drawable.msg_badge_bg);
				txtBadge.setVisibility(View.VISIBLE);
			}
			else
			{
				clearMsgBadge();
			}
	}

	@Override
	public void requestDataFail(String errMsg)
	{
		// An empty or null message falls back to the generic request-failure string.
		if (TextUtils.isEmpty(errMsg))
		{
			ToastManager.getInstance().showToast(this, R.string.error_request_fail);
		}
		else
		{
			ToastManager.getInstance().showToast(this, errMsg);
		}

	}

	@Override
	public void requestDataFinish()
	{

	}

	public void showRollTip(NotifiesItemB byNotifiesItemB)
	{

	}

	public void showPayFiald(NotifiesItemB byNotifiesItemB)
	{

	}

	private void showToast(String msg)
	{
		// Uses a custom toast layout, putting the text into txt_toast_message.
		ToastManager.getInstance().showToast(this, msg, R.layout.toast_msg,
				R.id.txt_toast_message);

	}

	@Override
	public void chat(MChatB push)
	{
		Logger.info("");
		// A push whose accepted flag is false sets the host status to 0; accepted pushes change
		// nothing here.
		if (!push.accepted)
		{
			appController.setStatus(0);
		}
	}

	@Override
	public void user(ChatUserB user)
	{

	}

}
