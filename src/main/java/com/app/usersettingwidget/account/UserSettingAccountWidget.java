/*
 * Password-change form that validates the three password fields, filters typed characters and
 * hands a valid request to AccountPresenter. The widget is the presenter's view and passes each
 * presenter callback on to the outer AccountView given by setWidgetView. That outer view must be
 * set before any callback or submit runs.
 */
package com.app.usersettingwidget.account;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.app.activity.image.BasePresenter;
import com.app.resource2.ResourceIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class UserSettingAccountWidget extends BaseWidget implements TextWatcher, View.OnClickListener, AccountWidgetView {

	/**
	 * Outer screen view, null until setWidgetView is called; submitPasswordChange and every
	 * forwarding method dereference it.
	 */
	private AccountView view;
	private AccountPresenter presenter;

	private EditText oldPasswordInput = null;
	private EditText newPasswordInput = null;
	private EditText confirmPasswordInput = null;

	public UserSettingAccountWidget(Context context) {
		super(context);
	}

	public UserSettingAccountWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserSettingAccountWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public BasePresenter getPresenter() {
		// Created lazily on first request, so initData relies on getPresenter having been called
		// earlier.
		if (null == this.presenter)
			this.presenter = new AccountPresenter(this);
		return this.presenter;
	}

	@Override
	protected void initView() {
		setContentView(ResourceIds.Layout.user_center_setting_account);
		this.oldPasswordInput = (EditText) findViewById(ResourceIds.Id.usercenter_settingaccount_yuanpw);
		this.newPasswordInput = (EditText) findViewById(ResourceIds.Id.usercenter_settingaccount_xinpw);
		this.confirmPasswordInput = (EditText) findViewById(ResourceIds.Id.usercenter_settingaccount_confirm);
	}

	@Override
	protected void addListeners() {
		// The new password takes only lowercase letters and digits (afterTextChanged).
		this.newPasswordInput.addTextChangedListener(this);
		this.confirmPasswordInput.addTextChangedListener(this);
	}

	@Override
	protected void initData() {
		presenter.reloadUser();
	}

	@Override
	public void onClick(View v) {}

	// 提交密码变更
	public void submitPasswordChange() {
		// Checks run in this order and stop at the first failure, so each submit shows at most one
		// toast.
		if (oldPasswordInput.getText().toString().trim().equals("")) {
			view.showToast(getResources().getString(ResourceIds.StringRes.toast_user_account_oldpass_null));
		} else if (newPasswordInput.getText().toString().trim().equals("")) {
			view.showToast(getResources().getString(ResourceIds.StringRes.toast_user_account_newpass_null));
		} else if (newPasswordInput.getText().toString().trim().length() < 4 || newPasswordInput.getText().toString().trim().length() > 32) {// 密码为4-32位
			view.showToast(getResources().getString(ResourceIds.StringRes.txt_password_tip));
		} else if (confirmPasswordInput.getText().toString().trim().equals("")) {
			view.showToast(getResources().getString(ResourceIds.StringRes.toast_user_account_confirm_null));
		} else if (!confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())) {
			view.showToast(getResources().getString(ResourceIds.StringRes.toast_user_account_tip_no));
		} else {
			// The checks use trimmed text, but the raw field text, spaces included, is what gets
			// sent.
			presenter.changePassword(oldPasswordInput.getText().toString(), newPasswordInput.getText().toString());
		}
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.view = (AccountView) iview;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the last character is checked: typing "abA" ends in 'A' (65), which fails
		// isValidChar, so it is deleted to leave "ab". Deleting from the Editable calls this
		// watcher again, so a trailing run of invalid characters is removed one at a time until a
		// valid one or an empty field is reached.
		if (s.length() > 0) {
			String content = s.toString();
			content.toLowerCase();
			char last = content.charAt(s.length() - 1);
			if (!isValidChar(last)) {
				s.delete(s.length() - 1, s.length());
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	/**
	 * Accepts ASCII digits '0'-'9' (48-57) and lowercase 'a'-'z' (97-122); 'A' (65) and '_' (95)
	 * fall outside both ranges.
	 */
	private boolean isValidChar(char c) {
		boolean result = false;
		if ((c > 47 && c < 58) || (c > 96 && c < 123)) {
			result = true;
		}
		return result;
	}

	@Override
	public void onFinish() {
		view.onFinish();
	}

	@Override
	public void showToast(String msg) {
		view.showToast(msg);
	}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
	}

	@Override
	public void requestDataFail(String error_reason) {
		view.requestDataFail(error_reason);
	}

	@Override
	public void netUnablePrompt() {
		view.netUnablePrompt();
	}

	@Override
	public void netUnable() {
		view.netUnable();
	}
}
