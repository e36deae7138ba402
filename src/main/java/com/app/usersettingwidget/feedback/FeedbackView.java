/*
 * Callbacks for the feedback screen: a result message flag and closing.
 */
package com.app.usersettingwidget.feedback;

import com.app.ui.BaseView;

public interface FeedbackView extends BaseView {

	void showMsg(int showError);

	void onFinish();
}
