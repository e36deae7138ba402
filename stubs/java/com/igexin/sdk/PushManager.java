// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), a push service that can't be had:
// initialize gives this install a client id (kept in its preferences) and hands it to the app the way
// the SDK does, as a broadcast "com.igexin.sdk.action.<PUSH_APPID meta-data>" with action 10002 and
// "clientid". It receives no pushes.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public class PushManager {

	private static final PushManager instance = new PushManager();

	private PushManager() {
	}

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
		String cid = prefs.getString("clientid", null);
		if (cid == null) {
			cid = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("clientid", cid).apply();
		}
		String appId = "";
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get("PUSH_APPID") != null)
				appId = String.valueOf(info.metaData.get("PUSH_APPID"));
		} catch (PackageManager.NameNotFoundException e) {
			// No meta-data: the action keeps an empty app id.
		}
		Intent intent = new Intent("com.igexin.sdk.action." + appId);
		intent.setPackage(context.getPackageName());
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", cid);
		context.sendBroadcast(intent);
	}
}
