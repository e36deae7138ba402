package com.app.model;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the launcher icon, through the badge broadcast that launchers which
 * draw badges listen for. 0 clears the badge.
 */
public class BadgeUpdater {

	public void setBadgeCount(Context context, Class<?> launcherActivity, int count) {
		if (context == null || launcherActivity == null) {
			return;
		}
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", Math.max(count, 0));
		intent.putExtra("badge_count_package_name", context.getPackageName());
		intent.putExtra("badge_count_class_name", launcherActivity.getName());
		context.sendBroadcast(intent);
	}
}
