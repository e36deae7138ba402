// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), a reporting service that can't be
// had: an event is only written to the log, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
		Log.d("MobclickAgent", "event " + eventId + " (appkey " + AnalyticsConfig.appkey + ", channel "
				+ AnalyticsConfig.channel + ")");
	}
}
