/*
 * Runs the shake screen through ShakeWidget, which reports greeting and shake outcomes back here
 * as toasts. The widget is bound and given its title and back arrow in onCreateWidget. onPause and
 * onDestroy are forwarded to it after the base class handles them.
 */
package com.lanlalor.main.activity;

import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.shake.ShakeResultView;
import com.app.shake.ShakeWidget;
import com.app.ui.BaseWidget;

/**
 * 摇一摇 Activity
 */
public class ShakeActivity extends YFBaseActivity implements ShakeResultView
{

	private ShakeWidget shakeWidget = null;

	@Override
	protected BaseWidget onCreateWidget()
	{
		setTitle(getResString(R.string.shake_title));
		shakeWidget = (ShakeWidget) findViewById(R.id.widget_shake);
		shakeWidget.setWidgetView(this);
		shakeWidget.initWidget();
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		return shakeWidget;
	}
	
	/**
	 * 打招呼成功回调
	 */
	public void greetSuccess(String text)
	{
		// The returned text is not used; a fixed greeting toast is shown instead.
		showGreetToast();
		
	}
	/**
	 * 打招呼失败回调
	 */
	public void greetFaild(String text)
	{
		showToast(text);
		
	}
	/**
	 * 刷新获取失败回调
	 */
	public void shakeFaild(String text)
	{
		showToast(text);
	}
	
	protected void onPause() 
	{
		super.onPause();
		// Forwarded so the widget can pause its own work when the screen leaves the foreground.
		shakeWidget.onPause();
	}
	protected void onDestroy() 
	{
		super.onDestroy();
		shakeWidget.onDestroy();
	}
	
}
