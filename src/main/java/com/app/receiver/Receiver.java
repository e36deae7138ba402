/*
 * Broadcast receiver that updates the service controller's pending flag on connectivity changes
 * and routes this package's notification action; subclasses name the chat and user activities.
 */
package com.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.app.model.AppManager;
import com.app.service.ServiceController;
import com.app.util.TimeFormatter;

public abstract class Receiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			boolean network = TimeFormatter.isNetworkAvailable(context);
			ServiceController.getInstance().setPending(network);
		} else if(intent.getAction().equals(context.getPackageName()+"."+"action.notification")) {
			// Passes itself so the router can ask for the target activity classes.
			NotificationRouter.routeNotification(context, intent, this);
		 }
		// Runs after every broadcast, whichever action arrived.
		NotificationRouter.startService2(context, AppManager.getInstance().getAppConfig().homeClass);
	}

	public abstract Class<?> getChatActivity();

    public abstract Class<?> getUserActivity();
}
