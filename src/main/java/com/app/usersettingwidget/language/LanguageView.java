/*
 * Callbacks for the language screen: a warning toast and closing.
 */
package com.app.usersettingwidget.language;

import com.app.ui.BaseView;

public interface LanguageView extends BaseView {
	/**
	 * 显示worng toast
	 */
	void showTaost();

	/**
	 * 关闭界面
	 */
	void finishThis();
}
