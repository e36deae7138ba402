package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.model.AppManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SplashActivity;
import com.lanlalor.stub.server.ChatRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class BackgroundJobsTest extends AppTestBase {

	private final List<Integer> ads = new ArrayList<>();

	@Before
	public void freshProcess() {
		AppManager.lastBatchGreetTime = 0;
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	/** The server is shared by every test class: the version and ads set here are taken back. */
	@After
	public void restoreServer() {
		ChatRoutes.setSoftVersion(server(), 0, "", "", false, null);
		for (int id : ads) {
			server().removeAd(id);
		}
	}

	// ===================================== 1. version check and update download =====================================

	@Test
	public void startOffersNewerVersionWhoseDownloadShowsProgressThenInstalls() throws Exception {
		String ann = login("ann");
		newUser(ann, "secret1", "Ann", 0);
		logIn(ann, "secret1");
		byte[] apk = new byte[300_000];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		ChatRoutes.setSoftVersion(server(), 7, "2.0", "Faster <b>chat</b>", false, apk);
		restartApp();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Activity next = follow(splash, Activity.class);
		Dialog update = dialogWith(R.id.btn_update_tip_update);
		assertEquals("New version 2.0", text(update, R.id.txt_update_tip_title));
		assertEquals("Faster chat", text(update, R.id.txt_update_tip_feature));
		assertEquals(View.VISIBLE, update.findViewById(R.id.btn_update_tip_ignore).getVisibility());
		update.findViewById(R.id.btn_update_tip_update).performClick();
		assertFalse(update.isShowing());

		Intent down = startedService(2);
		assertEquals(LanlaLorService.class.getName(), down.getComponent().getClassName());
		Robolectric.buildService(LanlaLorService.class, down).create().startCommand(0, 1);
		List<String> shown = new ArrayList<>();
		Intent install = null;
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		long end = System.currentTimeMillis() + 15000;
		while (install == null && System.currentTimeMillis() < end) {
			for (Notification n : shadowOf(nm).getAllNotifications()) {
				if (n.contentView != null) {
					shown.add(String.join(" ", texts(n.contentView.apply(app(), null))));
				}
			}
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(20);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			install = shadowOf(app()).getNextStartedActivity();
		}
		System.err.println("SHOWN " + shown);
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(java.util.Arrays.equals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath())));
		assertTrue(shown.toString(), !shown.isEmpty() && shown.get(0).contains("2.0"));
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
	}

	// ===================================== 2. splash ad =====================================

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void adCachedByThePreviousStartShowsWithSkipCountdown() throws Exception {
		String bea = login("bea");
		newUser(bea, "secret1", "Bea", 0);
		String image = adImage();
		ads.add(server().addAd(0, image, "/m/about/us", 2, 0, ""));
		logIn(bea, "secret1");
		restartApp();
		SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
		follow(first, Activity.class);
		waitFor(() -> !com.app.util.SpUtil.getInstance().getString("splash_ad").isEmpty());
		System.err.println("CACHED " + com.app.util.SpUtil.getInstance().getString("splash_ad"));

		restartApp();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Button skip = splash.findViewById(R.id.btn_splash_skip);
		assertEquals(View.VISIBLE, skip.getVisibility());
		System.err.println("SKIP " + skip.getText());
		skip.performClick();
		follow(splash, Activity.class);
	}

	// ===================================== 5. forced logout =====================================

	@Test
	public void logoutPushShowsReasonThenLoginScreen() throws Exception {
		String cid = login("cid");
		String id = newUser(cid, "secret1", "Cid", 0);
		Activity main = logIn(cid, "secret1");
		runServices();
		waitFor(() -> pushToken(id) != null);
		ChatRoutes.forceLogout(server(), id, "Your account was signed out by the operator");
		Dialog out = dialogWith(R.id.btn_comif_logout);
		assertEquals("Your account was signed out by the operator", text(out, R.id.txt_logout));
		out.findViewById(R.id.btn_comif_logout).performClick();
		follow(main, LoginActivity.class);
	}

	// ===================================== 8. app events =====================================

	@Test
	public void startLogsTheActivateEventThroughTheTaggedSdk() {
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
			logged |= item.msg.endsWith("fb_mobile_activate_app");
		}
		assertTrue(logged);
	}

	// ===================================== helpers =====================================

	private android.app.Service service;

	/** Does Android's part for the app's service: creates it on the first start and hands it each start. */
	private void runServices() {
		Intent i;
		while ((i = shadowOf(app()).getNextStartedService()) != null) {
			if (service == null) {
				service = Robolectric.buildService(LanlaLorService.class, i).create().get();
			}
			service.onStartCommand(i, 0, 1);
		}
	}

	/** The last start of the app's service with that type. */
	private static Intent startedService(int type) {
		Intent found = null;
		for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
			if (i.getIntExtra("type", -1) == type) {
				found = i;
			}
		}
		assertNotNull(found);
		return found;
	}

	private static String pushToken(String id) {
		try {
			java.lang.reflect.Field f = com.lanlalor.stub.server.ApiServer.User.class.getDeclaredField("push_token");
			f.setAccessible(true);
			String t = (String) f.get(server().user(id));
			return t == null || t.isEmpty() ? null : t;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A login name no other test uses (one server serves every test class). */
	private static String login(String name) {
		return name + "." + Long.toString(System.nanoTime(), 36) + "@bg.test";
	}

	/** A new start of the app's process: the Application starts again over the saved data. */
	private static void restartApp() {
		ShadowToast.reset();
		AppManager.lastBatchGreetTime = 0;
		shadowOf(app()).clearNextStartedActivities();
		app().onCreate();
	}

	/** Waits for the latest dialog to show and to hold that view. */
	private static Dialog dialogWith(int viewId) {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(viewId) != null);
		return ShadowDialog.getLatestDialog();
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	private static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/** A picture that the server serves (the shop's rose). */
	private static String adImage() {
		return server().baseUrl() + "/m/gifts/1.png";
	}
}
