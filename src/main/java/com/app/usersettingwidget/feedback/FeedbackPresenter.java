/*
 * Sends feedback text with a user id through the user service and reports the outcome to its view.
 * Success gives showMsg(0) and closes the screen; anything else gives showMsg(1). The view's
 * loading state starts before the request and ends when the reply arrives.
 */
package com.app.usersettingwidget.feedback;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.FeedBackB;
import com.app.ui.BaseView;

public class FeedbackPresenter extends BasePresenter {

	private FeedbackWidgetView view = null;

	private DataCallback<FeedBackB> callback = null;

	private UserService userService;

	public FeedbackPresenter(FeedbackWidgetView settingFeedbackView) {
		view = settingFeedbackView;
		userService = ServiceLocator.getUserService();
	}

	@Override
	public void destroy() {
		// 退出
	}

	@Override
	public BaseView getView() {
		return this.view;
	}

	/**
	 * 提交返回信息
	 * 
	 * @param context
	 * @param user_id
	 */
	public void submitFeedback(String context, String user_id) {
		view.startRequestData();
		// Replaces any earlier callback, so the field holds only the latest submission's callback.
		callback = new DataCallback() {

			@Override
			public void dataCallback(Object obj) {
				onFeedbackResult((FeedBackB) obj);
			}

			public void onFeedbackResult(FeedBackB obj) {
				view.requestDataFinish();
				// Only error code 0 counts as success and closes the screen; no answer is a failure.
				if (obj != null && obj.getError_code() == 0) {
					view.showMsg(0);
					view.onFinish();
				} else {
					view.showMsg(1);
				}
			}
		};
		userService.sendFeedback(context, user_id, callback);
	}
}
