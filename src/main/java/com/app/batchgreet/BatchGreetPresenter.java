/*
 * Runs the batch greeting step: it loads up to six candidate users, tracks which ones are chosen,
 * sends greetings to the chosen users, then saves the greeting time and moves to the main screen.
 * users stays null until the load callback runs, so the count, user and send methods work only
 * after loadUsers has returned data. finishGreeting is the shared exit, used both by a failed or
 * empty load and after a send. lastGreetTime is taken once in the constructor and used for both
 * the saved time and the meeting-skip check.
 */
package com.app.batchgreet;

import android.text.TextUtils;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.BatchGreetB;
import com.app.model.protocol.bean.UserGreetB;
import com.app.ui.BaseView;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.app.widget.DialogHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BatchGreetPresenter extends BasePresenter {
	private BatchGreetView view = null;
	private UserService userManager = null;

	private List<UserGreetB> users = null;
	/**
	 * One flag per grid slot, matching the six-user cap in loadUsers; every slot starts selected,
	 * so sending without changes greets all shown users.
	 */
	private boolean[] selection = { true, true, true, true, true, true };

	/**
	 * Captured when the presenter is built, not when greetings are sent; the saved
	 * lastBatchGreetTime and checkMeetingSkip both use this value.
	 */
	long lastGreetTime;

	public BatchGreetPresenter(BatchGreetView iview) {
		view = iview;
		userManager = ServiceLocator.getUserService();

		lastGreetTime = System.currentTimeMillis();
	}

	@Override
	public void destroy() {
	}

	@Override
	public BaseView getView() {
		return view;
	}

	public void loadUsers() {
		view.startRequestData();
		// Sex value 1 picks the male tip; any other value picks the female one.
		if (userManager.getCurrentUser().getSex() == 1) {
			view.showMaleTip();
		} else {
			view.showFemaleTip();
		}
		userManager.getBatchGreetUsers(new DataCallback() {
			@Override
			public void dataCallback(Object obj) {
				onBatchGreetResult((BatchGreetB) obj);
			}

			protected void onBatchGreetResult(BatchGreetB obj) {
				view.requestDataFinish();
				if (handleResponse(obj, false)) {
					if (obj.getError() == obj.ErrorNone) {
						// Only the first six are kept so that indexes match the six selection
						// slots; for example, 10 returned users become positions 0 to 5.
						if (obj.getUsers() != null && obj.getUsers().size() > 6) {
							if (users != null) {
								users.clear();
								users = null;
							}
							users = obj.getUsers().subList(0, 6);
							view.refreshList();
						} else if (obj.getUsers() == null || obj.getUsers().size() == 0) {
							try {
								finishGreeting();
							} catch (ParseException e) {
								e.printStackTrace();
							}
						} else {
							users = obj.getUsers();
							view.refreshList();
						}
					} else {
						// A response with an error code also closes the screen instead of showing
						// an empty grid.
						try {
							finishGreeting();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				} else {
					// The same exit runs when handleResponse rejects the response.
					try {
						finishGreeting();
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public int getUserCount() {
		// Zero until a load has succeeded, so the grid starts empty.
		return users == null ? 0 : users.size();
	}

	public UserGreetB getUser(int postion) {
		// Null before a load; after one, the position must lie between 0 and getUserCount() - 1.
		return users == null ? null : users.get(postion);
	}

	/**
	 * Returns true only when the flag was stored; the adapter toggles the check box only in that
	 * case.
	 */
	public boolean setSelected(int position, boolean check) {
		// at least one user must stay selected
		if (!check) {
			int count = 0;
			// Counts selected flags among the loaded slots and stops at two, because only "exactly
			// one left" matters; with three users and flags true, false, false the count ends at 1
			// and the uncheck is refused.
			for (int i = 0; i < selection.length && i < getUserCount(); i++) {
				if (selection[i]) {
					count += 1;
				}
				if (count > 1) {
					break;
				}
			}
			if (count == 1) {
				view.showSexWarning(userManager.getCurrentUser().getSex());
				return false;
			}
		}

		// Positions outside 0 to 5 are rejected without changing any flag.
		if (position > -1 && position < selection.length) {
			selection[position] = check;
			return true;
		} else {
			return false;
		}
	}

	public void sendGreetings() throws ParseException {
		if (users != null && users.size() > 0) {
			view.startRequestData();
			List<String> uids = new ArrayList<String>(6);
			// users holds at most six entries, so i never passes the end of selection.
			for (int i = 0; i < users.size(); i++) {
				if (selection[i]) {
					uids.add(users.get(i).getId());
				}
			}
			// The request is asynchronous; the callback saves the time again and shows the success
			// toast, or shows the server's error text.
			userManager.sendBatchGreet(uids, new DataCallback() {
				@Override
				public void dataCallback(Object obj) {
					onGreetResult((GeneralResultP) obj);
				}

				protected void onGreetResult(GeneralResultP obj) {
					view.requestDataFinish();
					if (handleResponse(obj, true)) {
						if (obj.getError() == obj.ErrorNone) {
							UserDetailP curUser = userManager.getCurrentUser();
							curUser.lastBatchGreetTime = lastGreetTime;
							userManager.saveUserDetail(curUser);
							userManager.saveCurrentUser();
							view.showBatchGreetToasts();
						} else {
							view.showToastss(obj.getError_reason());
						}
					}
				}
			});
		}
		
		// This runs right after the request is issued, without waiting for the callback, and also
		// when there are no users to send to.
		finishGreeting();
	}

	/**
	 * With no stored "meeting_skip" value, the evaluation check runs straight away; otherwise it
	 * runs only when TimeFormatter.isDue accepts lastGreetTime against the parsed stored time. A
	 * parse failure propagates as ParseException.
	 */
	public void checkMeetingSkip() throws ParseException {
		String time_just = SpUtil.getInstance().getString("meeting_skip");
		if (TextUtils.isEmpty(time_just)) {
			markEvaluated(TimeFormatter.format(lastGreetTime));
		} else {
			long second = TimeFormatter.parse(time_just);
			boolean isEvenNine = TimeFormatter.isDue(lastGreetTime, second);
			if (isEvenNine) {
				markEvaluated(TimeFormatter.format(lastGreetTime));
			}			
		}
	}

	/**
	 * Saves lastGreetTime on the current user, persists it, navigates to the main screen, and only
	 * then runs the meeting-skip check, so any evaluation dialog is requested after navigation.
	 */
	public void finishGreeting() throws ParseException {
		UserDetailP curUser = userManager.getCurrentUser();
		curUser.lastBatchGreetTime = lastGreetTime;
		userManager.saveUserDetail(curUser);
		userManager.saveCurrentUser();
		view.toMain();
		checkMeetingSkip();
	}

	/**
	 * Asks the server whether the user should be prompted to evaluate the app, and shows the
	 * comment dialog with the given time string when the answer is yes.
	 */
	public void markEvaluated(final String time) {
		userManager.checkSoftwareEvaluate(new DataCallback() {
			@Override
			public void dataCallback(Object obj) {
				onEvaluateResult((GeneralResultP) obj);
			}

			protected void onEvaluateResult(GeneralResultP obj) {
				if (handleResponse(obj, true)) {
					if (obj.getError() == 0) {
						if (obj.isIs_evaluate()) {
							DialogHelper.getInstance().showCommentDialog(time);
						}
					} else {
						// Server-side errors reach the view as a failure message; nothing else
						// happens.
						view.requestDataFail(obj.getError_reason());
					}
				}
			}
		});
	}
}
