// Stand-in for the Facebook SDK's FacebookSdk (com.facebook), a sign-in service that can't be had.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	private static Context applicationContext;

	public static synchronized void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
	}
}
