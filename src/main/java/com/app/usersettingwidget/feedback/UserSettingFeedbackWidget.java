/*
 * Feedback form with one text field and a submit button that sends non-empty text, together with
 * the current user's uid, to FeedbackPresenter. The widget is the presenter's view and passes
 * loading, result and close callbacks on to the outer FeedbackView from setWidgetView. Its network
 * and failure callbacks do nothing.
 */
package com.app.usersettingwidget.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.app.activity.image.BasePresenter;
import com.app.model.AppManager;
import com.app.resource2.ResourceIds;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;

public class UserSettingFeedbackWidget extends BaseWidget implements FeedbackWidgetView {

	/**
	 * Outer screen view, null until setWidgetView is called; the forwarding methods assume it is
	 * set.
	 */
	private FeedbackView view = null;

	private EditText feedbackInput = null;

	private Button commitButton = null;

	private FeedbackPresenter presenter = null;

	public UserSettingFeedbackWidget(Context context) {
		super(context);
	}

	public UserSettingFeedbackWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UserSettingFeedbackWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView() {
		setContentView(ResourceIds.Layout.user_setting_feedback);

		feedbackInput = (EditText) findViewById(ResourceIds.Id.edt_usersetting_feedback_context);
		commitButton = (Button) findViewById(ResourceIds.Id.btn_usersetting_feedback_commit);
		commitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is not trimmed, so a field holding only spaces still submits; an empty
				// field does nothing and shows no message.
				if (!feedbackInput.getText().toString().equals("")) {
					// Uses the presenter field directly, so getPresenter must have created it
					// before the button is tapped.
					presenter.submitFeedback(feedbackInput.getText().toString(), AppManager.getInstance().getUser2().getUid());
				}
			}
		});
	}

	@Override
	public void setWidgetView(BaseView iview) {
		view = (FeedbackView) iview;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void addListeners() {

	}

	@Override
	public BasePresenter getPresenter() {
		if (null == this.presenter)
			this.presenter = new FeedbackPresenter(this);
		return this.presenter;
	}

	@Override
	public void netUnable() {}

	@Override
	public void netUnablePrompt() {}

	@Override
	public void startRequestData() {
		view.startRequestData();
	}

	@Override
	public void requestDataFinish() {
		view.requestDataFinish();
	}

	@Override
	public void requestDataFail(String msg) {}

	@Override
	public void onFinish() {
		view.onFinish();
	}

	@Override
	public void showMsg(int showError) {
		view.showMsg(showError);
	}
}
