// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), a push service that can't be had:
// initialize gives this install a client id (kept in its preferences) and hands it to the app the way
// the SDK does, as a broadcast "com.igexin.sdk.action.<PUSH_APPID meta-data>" with action 10002 and
// "clientid". From then on it asks the push channel of the API server stand-in (at the app's server
// address, the "surl" setting; GET /push/pull?clientid=) every second for what the server queued for
// that client id, and hands each message over as the same broadcast with action 10001 and "payload"
// (the message's JSON bytes).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

	private static final PushManager instance = new PushManager();

	private volatile Context context;
	private volatile String clientId, action;
	private Thread channel;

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
		this.context = context.getApplicationContext();
		this.clientId = cid;
		this.action = "com.igexin.sdk.action." + appId;
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		intent.putExtra("action", 10002);
		intent.putExtra("clientid", cid);
		context.sendBroadcast(intent);
		startChannel();
	}

	private synchronized void startChannel() {
		if (channel != null) {
			return;
		}
		channel = new Thread("getui-channel") {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(1000);
						pull();
					} catch (InterruptedException e) {
						return;
					} catch (Exception e) {
						// Server not reachable yet: asked again in a second.
					}
				}
			}
		};
		channel.setDaemon(true);
		channel.start();
	}

	/** Asks the push channel once and broadcasts each queued message. */
	private void pull() throws Exception {
		Context ctx = context;
		String server = ctx.getSharedPreferences("yf", Context.MODE_PRIVATE).getString("surl", "");
		if (server.isEmpty()) {
			return;
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server + "/push/pull?clientid="
				+ URLEncoder.encode(clientId, "UTF-8")).openConnection();
		c.setConnectTimeout(5000);
		c.setReadTimeout(5000);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = c.getInputStream()) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				body.write(buf, 0, n);
			}
		}
		JSONArray pushes = new JSONObject(body.toString("UTF-8")).optJSONArray("pushes");
		for (int i = 0; pushes != null && i < pushes.length(); i++) {
			Intent intent = new Intent(action);
			intent.setPackage(ctx.getPackageName());
			intent.putExtra("action", 10001);
			intent.putExtra("payload", pushes.getJSONObject(i).toString().getBytes(StandardCharsets.UTF_8));
			ctx.sendBroadcast(intent);
		}
	}
}
