/*
 * Language picker where the clicked position selects a code from a parallel resource array. A new
 * code is saved to the system config and the app language, turned into a Locale and applied to the
 * resources. A changed locale then posts a message whose handler clears the app cache and closes
 * the screen. Picking the current code shows a toast instead.
 */
package com.app.usersettingwidget.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.activity.image.BasePresenter;
import com.app.model.AppCache;
import com.app.model.AppManager;
import com.app.model.dao.bean.SysConfigB;
import com.app.resource2.ResourceIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.LanguageUtil;

import java.util.Locale;

public class SettingLanguageWidget extends BaseWidget implements AdapterView.OnItemClickListener {

	private LanguageView view = null;

	private ListView listView = null;
	private String[] languageNames = null;
	/**
	 * Indexed by list position, so it must follow the same order as LanguageUtil's names and be at
	 * least as long.
	 */
	private String[] languageCodes = getResources().getStringArray(ResourceIds.Misc.language_code);
	private LanguageAdapter adapter = null;

	public SettingLanguageWidget(Context context) {
		super(context);
	}

	public SettingLanguageWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SettingLanguageWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView() {
		setContentView(ResourceIds.Layout.widget_setting_language);
		listView = (ListView) findViewById(ResourceIds.Id.lvi_setting_language);
		languageNames = LanguageUtil.getLanguageStrings();
		adapter = new LanguageAdapter(getContext(), languageNames);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.view = (LanguageView) iview;
	}

	@Override
	protected void initData() {}

	@Override
	protected void addListeners() {}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
		SysConfigB config = AppManager.getInstance().getSysConfig2();
		if (!config.language_code.equals(languageCodes[position])) {
			config.language_code = languageCodes[position];
			AppManager.getInstance().saveSysConfig();
			AppManager.getInstance().setLang(languageCodes[position]);
			Locale myLocale = new Locale(languageCodes[position]);
			// The one-argument Locale constructor treats its whole argument as a language, so
			// "zh-TW" would carry no region; these two codes map to the constants that have the
			// country set.
			if (languageCodes[position].equals("zh-TW")) {
				myLocale = Locale.TRADITIONAL_CHINESE;
			} else if (languageCodes[position].equals("zh-CN")) {
				myLocale = Locale.SIMPLIFIED_CHINESE;
			}
			applyLocale(myLocale);

		} else {
			view.showTaost();
		}
	}

	/**
	 * Bound to the thread that builds the widget; sending to it queues the cache clear and close
	 * until after the click handling returns.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 0:
					AppCache.getInstance().clearCache();
					view.finishThis();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 更新界面字符
	 * 
	 * @param locale
	 */
	public void applyLocale(Locale locale) {
		Resources resources = getResources();
		android.content.res.Configuration config = resources.getConfiguration();
		Locale old = config.locale;
		// If the resources already use this locale, nothing is posted, so the screen stays open
		// even though the new code was saved.
		if (!locale.equals(old)) {
			config.locale = locale;
			DisplayMetrics dm = resources.getDisplayMetrics();
			resources.updateConfiguration(config, dm);
			Message message = new Message();
			message.what = 0;
			handler.sendMessage(message);
		}
	}
}
