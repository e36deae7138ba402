// Stand-in for Umeng analytics' AnalyticsConfig (com.umeng.analytics), a reporting service that can't be
// had: keeps the app key and channel that MobclickAgent's log lines name.
package com.umeng.analytics;

public class AnalyticsConfig {

	static String appkey;
	static String channel;

	public static void setAppkey(String key) {
		appkey = key;
	}

	public static void setChannel(String value) {
		channel = value;
	}
}
