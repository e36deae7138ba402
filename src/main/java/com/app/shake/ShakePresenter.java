/*
 * Runs a two-step shake lookup and a greeting. loadUsers calls shake(true) with the delay
 * callback; that callback then waits and calls shake(false) with the users callback, which sends
 * users or a failure reason to the view. greet sends a greeting tagged "shake" and reports the
 * result by its error code.
 */
package com.app.shake;

import android.os.Handler;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.protocol.GreetP;
import com.app.model.protocol.UsersP;
import com.app.model.protocol.bean.UserSimpleB;
import com.app.ui.BaseView;

public class ShakePresenter extends BasePresenter {

	private ShakeView view;
	/**
	 * Holds the last non-null reply of the second shake call.
	 */
	private UsersP users;
	private DataCallback<UsersP> usersCallback = null;
	private DataCallback<UsersP> delayCallback = null;
	private UserService dataHub = null;

	private float scale = 1f;

	public ShakePresenter(ShakeView view) {
		this.view = view;
		dataHub = ServiceLocator.getUserService();
	}


	public void initUsersCallback() {
		usersCallback = new DataCallback() {

			@Override
			public void dataCallback(Object data) {
				handleUsers((UsersP) data);

			}

			// A null reply shows the network notice only when hasCachedData reports nothing. A
			// null or empty user list is reported as a failed shake with its error reason.
			public void handleUsers(UsersP result) {
				if (result == null) {
					if (!hasCachedData()) {
						view.netUnablePrompt();
						view.onNoResult();
					}
				} else {
					users = (UsersP) result;
					if (users.getUsers() != null
							&& users.getUsers().size() > 0) {
						view.showUser(users);
					} else {
						view.shakeFaild(result.getError_reason());
					}
				}
			}

		};
	}

	public void loadUsers() {

		// The users callback is built first because the delayed task reads usersCallback when it
		// runs.
		initUsersCallback();
		initDelayCallback();
		dataHub.shake(true, delayCallback);

		}

	

	public void initDelayCallback() {
		delayCallback = new DataCallback() {

			@Override
			public void dataCallback(Object data) {
				 // The first reply is not inspected, so even a null reply schedules the second
				 // request.
				 handleDelay((UsersP) data);
				
			}

			// Waits two seconds before requesting the actual shake result
			public void handleDelay(UsersP result) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						dataHub.shake(false,usersCallback);
					}
				}, 2000);
			}

		};
	}
	
	public void greet(final UserSimpleB user) {
		String uid = String.valueOf(user.getId());
		ServiceLocator.getUserService().greetUser(uid,"shake",new DataCallback(){

			@Override
			public void dataCallback(Object data) {
				handleGreet((GreetP) data);
			}
			
			public void handleGreet(GreetP result){
				// The view hears nothing when handleResponse returns false.
				if(handleResponse(result,false)){
					if(result.getError() == result.ErrorNone){
						view.greetSuccess(result.getError_reason());
					}else{
						view.greetFaild(result.getError_reason());
					}
				}
			}
			
		});
	}
	
	@Override
	public BaseView getView() {
		return view;
	}

	@Override
	public void destroy() {
		
	}

}
