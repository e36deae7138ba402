/*
 * Hosts the forgot-password flow held in a ForgotPassWordWidget. The activity sets the title and
 * back arrow, binds the widget, and turns the widget's callbacks into toasts and a progress dialog
 * shown while a request runs.
 */
package com.lanlalor.main.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.findpassword.ForgotPassWordWidget;
import com.app.findpassword.ForgotPassWordActivityView;
import com.app.ui.BaseWidget;

public class ForgotPassWordActivity extends YFBaseActivity implements
		ForgotPassWordActivityView {
	private ForgotPassWordWidget forgotPassWordWidget = null;

	@Override
	protected BaseWidget onCreateWidget() {
		// The title is set inside onCreateWidget, before the widget is bound.
		setTitle(getResString(R.string.forgot_title));
		forgotPassWordWidget = (ForgotPassWordWidget) findViewById(R.id.widget_forgot_password);
		// 返回箭头监听
		setLeftPic(R.drawable.back_arrow, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		forgotPassWordWidget.setWidgetView(this); // 绑定View...
		forgotPassWordWidget.initWidget(); // 初始化Widget...
		return forgotPassWordWidget;
	}

	@Override
	public void success(String string) {
		// Success and failure messages are shown only when non-empty, whereas phoneEmpty shows its
		// string without that check.
		if (!TextUtils.isEmpty(string)) {
			showToast(string);
		}
	}

	@Override
	public void faild(String string) {
		if (!TextUtils.isEmpty(string)) {
			showToast(string);
		}
	}

	@Override
	public void phoneEmpty(String string) {
		showToast(string);
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num, true);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}
}
