/*
 * Thin Android service that forwards each start intent to the shared ServiceController,
 * initialising it with the application context in onCreate and releasing it in onDestroy; onBind
 * returns null, so clients cannot bind.
 */
package com.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class MessageService extends Service {

	@SuppressWarnings("static-access")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		controller.dispatch(intent);
		// Sticky restarts can deliver a null intent, which dispatch handles.
		return START_STICKY;
	}

	private  ServiceController  controller = null; 
	@Override
	public void onCreate() {
		super.onCreate();
		controller = ServiceController.getInstance();
		controller.init(this.getApplicationContext());
	}
 
	@Override
	public void onDestroy() {
		controller.release();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
