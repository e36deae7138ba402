/*
 * Routes the user after startup. execute hides input, then opens MainActivity if the user
 * batch-greeted today, and otherwise fetches batch-greet users and opens BatchGreetActivity only
 * when there are at least six. A type change other than -2 stamps and saves the user's last avatar
 * upload time on a new thread.
 */
package com.lanlalor.main.startup;

import android.app.Activity;

import com.app.config.AppHost;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.TypedTask;
import com.app.model.message.BaseModel;
import com.app.model.protocol.bean.BatchGreetB;
import com.lanlalor.main.activity.BatchGreetActivity;
import com.lanlalor.main.activity.MainActivity;

/**
 * 处理打招呼流程
 */
public class GreetFlowHandler extends TypedTask {

	private AppHost navigator = null;
	private UserService userManager = null;

	public GreetFlowHandler() {
		super();
		navigator = ServiceLocator.getViewHost();
		userManager = ServiceLocator.getUserService();
	}

	@Override
	public void onTypeChanged(int type) {
		if (type == -2) {
			return;
		} else {
			new Thread() {
				@Override
				public void run() {
					super.run();
					userManager.getCurrentUser().lastUploadAvatarTime = System.currentTimeMillis();
					userManager.saveCurrentUser();
				};
			}.start();
		}
	}

	@Override
	public boolean execute() {
		navigator.getInputView().cancelInput();
		routeAfterGreet();
		return true;
	}

	public void routeAfterGreet() {
		if (userManager.isBatchGreetedToday()) {
			openActivity(MainActivity.class, null);
		} else {
			// 至少6个推荐用户时进入批量打招呼页面，否则进入主页
			userManager.getBatchGreetUsers(new DataCallback() {
				@Override
				public void dataCallback(Object obj) {
					handleBatchGreet((BatchGreetB) obj);
				}

				public void handleBatchGreet(final BatchGreetB obj) {
					// A null result or a null list counts as too few, so either one, or a list of
					// 5 users, leads to MainActivity.
					if (obj != null && obj.getUsers() != null && obj.getUsers().size() >= 6) {
						openActivity(BatchGreetActivity.class, null);
					} else {
						openActivity(MainActivity.class, null);
					}
				}
			});
		}
	}

	/**
	 * The activity is read before openPage, so finish closes the page that was showing, not the
	 * new one.
	 */
	public void openActivity(Class<? extends Activity> activity, BaseModel form) {
		Activity act = navigator.getActivity();
		navigator.openPage(activity, form, false, -1, false);
		act.finish();
	}
}
