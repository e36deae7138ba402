/*
 * Runs password and third-party sign-in through the user service. On a successful reply it stores
 * the session id, clears the saved logout flag, saves the user, refreshes the service, loads
 * today's greetings, syncs chat messages and runs the view's start task. Password login makes a
 * second request for user details and saves that reply, while third-party login saves the login
 * reply directly. The sid field carries the session id from the login reply onto the saved user.
 */
package com.app.login;

import com.app.activity.image.BasePresenter;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.TypedTask;
import com.app.model.bean.LoginB;
import com.app.model.protocol.UserDetailP;
import com.app.model.protocol.bean.ThirdAuthB;
import com.app.msg.MessageManager;
import com.app.ui.BaseView;
import com.app.util.SpUtil;

public class LoginPresenter extends BasePresenter {

	UserService dataManager = null;
	private AccountView view = null;
	
	private LoginB loginBean = null;
	/**
	 * Session id from the last successful login reply, set onto the user object before it is
	 * saved.
	 */
	private String sid = "";
	
	public LoginPresenter(AccountView view){
		this.view = view;
		this.dataManager = ServiceLocator.getUserService();
	}
	
	@Override
	public void destroy() {
	}

	@Override
	public BaseView getView() {
		return view;
	}

	/**
	 * 显示用户的帐号
	 */
	public void loadAccount() {
		view.setAccount(dataManager.getCurrentUser());
	}
	
	/**
	 * 登陆
	 * @param login
	 */
	public void login(LoginB login){
		// Kept for saveLoginUser. thirdLogin clears it, so a third-party save receives null.
		this.loginBean = login;
		view.startRequestData();
		dataManager.login(login, new DataCallback<UserDetailP>() {

			@Override
			public void dataCallback(UserDetailP obj) {
				handleResult(obj);
			}
			
			public void handleResult(UserDetailP obj) {
				handleLoginResult(obj);
			}
			
		});
	}
	
	private void handleLoginResult(UserDetailP user){
		// If handleResponse returns false the method stops, and this code shows neither a toast
		// nor loginFail.
		if(handleResponse(user, true)) {
			if (user.getError() == user.ErrorNone) {
				SpUtil.getInstance().putBoolean("logout", false);
				// An empty third_auth marks a password login; LoginWidget.setAccount prefills the
				// username only when this value is empty.
				SpUtil.getInstance().putString("third_auth", "");
				sid = user.getSid();
				dataManager.setSid(user.getSid());
				
				DataCallback<UserDetailP> userCallback = new DataCallback<UserDetailP>() {

					@Override
					public void dataCallback(UserDetailP user) {
						handleResult(user);
					}
					
					public void handleResult(UserDetailP user) {
						view.requestDataFinish();
						onLoginSuccess(user);
					
						runStartProcess();
					}
				};
				// The detail callback ends the loading state and runs the start task even when
				// onLoginSuccess rejects the reply.
				dataManager.getUserDetail("", userCallback );
				
				// Shown right after the detail request is sent, before its reply arrives.
				view.showToast(user.getError_reason());
			} else {
				view.loginFail(user.getError_reason());
			}
		}
	}
	
	private void onLoginSuccess(UserDetailP user){
		if (!handleResponse(user, true)) {
			return;
		}
		if (user.getError()==user.ErrorNone) {
			UserDetailP userDetailP = user;
			// Copies lastBatchGreetTime from any stored user with the same id; if several match,
			// the last one in the list wins.
			if (dataManager.getCurrentUsers() != null) {
				for (int i = 0;i < dataManager.getCurrentUsers().size(); i++) {
					if(user.id.equals(dataManager.getCurrentUsers().get(i).id)) {
						userDetailP.lastBatchGreetTime = dataManager.getCurrentUsers().get(i).lastBatchGreetTime;
					}
				}
			}
			userDetailP.setSid(sid);
			dataManager.saveLoginUser(userDetailP, loginBean);
			
			getService().refresh();
			dataManager.loadGreetedToday();
			
			MessageManager.getInstance().syncChatMessages();
		}else {
			view.loginFail(user.getError_reason());
		}
	}
	
	private void runStartProcess() {
		TypedTask task = view.getStartProcess();
		// runTask receives the task even when it is null; execute is only called on a non-null
		// task.
		getService().runTask(task);
		if(task != null){
			task.execute();
		}
	}
	
	private String thirdAuthName = "";
	private DataCallback<UserDetailP> userCallback = null;
	
	public void thirdLogin(ThirdAuthB thirdAuthB) {
		this.loginBean = null;
		view.startRequestData();
		// Saved so that a successful reply can store the provider name under third_auth.
		thirdAuthName = thirdAuthB.third_name;
		userCallback = new DataCallback<UserDetailP>() {

			@Override
			public void dataCallback(UserDetailP obj) {
				handleResult(obj);
			}
			
			public void handleResult(UserDetailP obj) {
				// Loading ends before the result is checked, so it also ends on failure.
				view.requestDataFinish();
				handleThirdLoginResult(obj);
			}
			
		};
		dataManager.loginThirdParty(thirdAuthB, userCallback);
	}
	
	/**
	 * Does the work of handleLoginResult and onLoginSuccess on the login reply itself, with no
	 * detail request; here the toast follows the start task.
	 */
	private void handleThirdLoginResult(UserDetailP user){
		if (!handleResponse(user, true)) {
			return;
		}
		
		if (user.getError()==user.ErrorNone) {
			SpUtil.getInstance().putBoolean("logout", false);
			SpUtil.getInstance().putString("third_auth", thirdAuthName);
			sid = user.getSid();
			
			dataManager.setSid(user.getSid());
			
			UserDetailP userDetailP = user;
			if (dataManager.getCurrentUsers() != null) {
				for (int i = 0;i < dataManager.getCurrentUsers().size(); i++) {
					if(user.id.equals(dataManager.getCurrentUsers().get(i).id)) {
						userDetailP.lastBatchGreetTime = dataManager.getCurrentUsers().get(i).lastBatchGreetTime;
					}
				}
			}
			userDetailP.setSid(sid);
			dataManager.saveLoginUser(userDetailP, loginBean);
			
			getService().refresh();
			dataManager.loadGreetedToday();
			
			MessageManager.getInstance().syncChatMessages();
			
			runStartProcess();
			view.showToast(user.getError_reason());
		}else {
			view.loginFail(user.getError_reason());
		}
		
	}
	
	

}
