/*
 * Form widget for requesting a password reset: the submit button sends the text field's value to
 * the presenter, or reports an empty field to the host screen. Presenter results come back through
 * the view methods here. Success, failure and the start and end of loading are forwarded to the
 * host, while the network and request-fail callbacks do nothing. The layout is set in initView and
 * the views are looked up in initData, so both must run before addListeners.
 */
package com.app.findpassword;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.activity.image.BasePresenter;
import com.app.login.LoginRes;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class ForgotPassWordWidget extends BaseWidget implements
		ForgotPassWordActivityView {

	private Button submitButton;
	private EditText emailInput;
	ForgotPassWordPresenter presenter;
	ForgotPassWordActivityView activityView;

	public ForgotPassWordWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public ForgotPassWordWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ForgotPassWordWidget(Context context) {
		super(context);
	}

	@Override
	protected void addListeners() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only non-empty text is sent; text made only of spaces still counts as non-empty.
				if (!TextUtils.isEmpty(emailInput.getText().toString())) {
					presenter.sendResetCode(emailInput.getText().toString());
				}else{
					activityView.phoneEmpty(getContext().getString(LoginRes.Strings.number_empty));
				}
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		// Each call makes a new presenter and replaces the field that the click handler uses.
		presenter = new ForgotPassWordPresenter(this);
		return presenter;
	}

	@Override
	protected void initData() {
		submitButton = (Button) findViewById(LoginRes.Ids.btn_password_submit);
		emailInput = (EditText) findViewById(LoginRes.Ids.et_input_email);
	}

	@Override
	protected void initView() {
		setContentView(LoginRes.Layouts.find_password_widget);
	}

	@Override
	public void setWidgetView(BaseView arg0) {
		activityView = (ForgotPassWordActivityView) arg0;
	}

	@Override
	public void success(String message) {
		activityView.success(message);
		onPasswordReset();
	}

	/**
	 * Empty hook that runs after success has been forwarded to the host.
	 */
	public void onPasswordReset() {

	}

	@Override
	public void faild(String message) {
		activityView.faild(message);
	}

	@Override
	public void phoneEmpty(String arg0) {

	}

	@Override
	public void netUnable() {

	}

	@Override
	public void netUnablePrompt() {

	}

	@Override
	public void requestDataFail(String arg0) {
	}

	@Override
	public void requestDataFinish() {
		activityView.requestDataFinish();
	}

	@Override
	public void startRequestData() {
		activityView.startRequestData();
	}

}
