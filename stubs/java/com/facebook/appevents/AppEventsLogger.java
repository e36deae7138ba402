// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents), a reporting service that can't
// be had: an event is only written to the log, nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {

	private final String packageName;

	private AppEventsLogger(Context context) {
		this.packageName = context.getPackageName();
	}

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger(context);
	}

	public void logEvent(String eventName) {
		Log.d("AppEventsLogger", packageName + ": " + eventName);
	}
}
