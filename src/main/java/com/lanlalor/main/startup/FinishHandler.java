/*
 * Task that finishes the host's current activity on any type change; execute does nothing and
 * returns false. Both fields are taken from ServiceLocator at construction.
 */
package com.lanlalor.main.startup;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.model.TypedTask;

/**
 * 用于处理业务流程结束，结束当前Activity
 */
public class FinishHandler extends TypedTask {

	private UserService userManager = null;

	private AppHost navigator = null;

	public FinishHandler() {
		super();
		userManager = ServiceLocator.getUserService();
		navigator = ServiceLocator.getViewHost();
	}

	
	@Override
	public void onTypeChanged(int type) {
		navigator.getActivity().finish();
	}

	@Override
	public boolean execute() {
		return false;
	}
}
