/*
 * Lets the user pick the app language through SettingLanguageWidget. onCreateWidget binds the
 * widget, sets the title and makes the back arrow finish the screen. When the widget reports a
 * finished change, the activity opens MainActivity and closes itself. Request start and finish
 * show and hide progress.
 */
package com.lanlalor.main.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.ui.BaseWidget;
import com.app.usersettingwidget.language.LanguageView;
import com.app.usersettingwidget.language.SettingLanguageWidget;

/**
 * 设置语言
 */
public class SettingLanguageActivity extends YFBaseActivity implements
		LanguageView
{

	private SettingLanguageWidget user_setting_language_widget = null;

	@Override
	protected void onCreateContent(Bundle savedInstanceState)
	{
		super.onCreateContent(savedInstanceState);
	}

	@Override
	protected BaseWidget onCreateWidget()
	{
		// setWidgetView precedes initWidget so the widget can reach this activity during init.
		user_setting_language_widget = (SettingLanguageWidget) findViewById(R.id.user_setting_language_widget);
		user_setting_language_widget.setWidgetView(this);
		user_setting_language_widget.initWidget();

		setTitle(R.string.string_txt_user_setting_main_language);

		setLeftPic(R.drawable.back_arrow, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		return user_setting_language_widget;
	}

	@Override
	public void finishThis()
	{
		// MainActivity is started before this screen finishes, so the user lands on the main tabs
		// after the change.
		goTo(MainActivity.class, null);

		finish();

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

	@Override
	public void showTaost()
	{
		// Reads the string through getResString and passes it to the string overload of showToast.
		showToast(getResString(R.string.txt_this_lang));
	}

}
