/*
 * Robolectric tests for the work the app does on its own from startup: the version check and
 * update download through LanlaLorService, the cached splash ad and its tap actions, the home
 * carousel, the notices popup, forced logout, network loss, location lookup, the activate event
 * log and the rating dialog. Each test creates users on a stub server that every test class
 * shares, restarts the app process with restartApp, and steps the main looper by hand until the
 * screen, dialog, notification or install intent it expects appears. Two fields carry state
 * between helper calls within a test: ads, which startWithAd reads and extends, and service, which
 * runServices creates once and then reuses.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.model.AppManager;
import com.app.model.dao.DatabaseHelperSys;
import com.app.model.message.WebViewState;
import com.app.model.protocol.bean.ADB;
import com.app.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalor.main.activity.BatchGreetActivity;
import com.lanlalor.main.activity.DetailsActivity;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SouyuanActivity;
import com.lanlalor.main.activity.SplashActivity;
import com.lanlalor.main.activity.UserFeedDetailsActivity;
import com.lanlalor.main.activity.UserWriteFeedsActivity;
import com.lanlalor.main.activity.WebActivity;
import com.lanlalor.main.activity.YuanFenActivity;
import com.lanlalor.stub.server.ChatRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The jobs that run by themselves from the app's start. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash shows its cached ad from a file, which needs real decoding
public class BackgroundJobsTest extends AppTestBase {

	/**
	 * Ids of the splash ads this test has added, oldest first. startWithAd removes every one of
	 * them before it adds a new ad, so the server holds one splash ad at a time, and the
	 * download-ad test reads the last id to fetch the same offer. JUnit 4 makes a new instance for
	 * each test, so the list starts empty in each.
	 */
	private final List<Integer> ads = new ArrayList<>();

	/**
	 * Runs before every test and only grants the phone-state permission; the process restart
	 * itself happens in restartApp, which each start helper calls.
	 */
	@Before
	public void freshProcess() throws Exception {
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	// ===================================== 1. version check and update download =====================================

	@Test
	public void startOffersNewerVersionWhoseDownloadIsNotifiedThenInstalled() throws Exception {
		// Ensures this start goes past the batch greet to the main screen, so the update dialog is
		// the one that shows.
		greetedToday("Ann");
		// The package bytes cycle through 0..255, because the cast wraps (i = 256 gives 0). A
		// download that is cut short or out of order therefore fails the array compare below.
		byte[] apk = new byte[300_000];
		for (int i = 0; i < apk.length; i++) {
			apk[i] = (byte) i;
		}
		// Not forced, which is why the ignore button must be visible; the forced call in the next
		// test hides it. The feature text carries markup that the dialog must render as styled
		// text, since the expected string has no tags.
		ChatRoutes.setSoftVersion(server(), 7, "2.0", "Faster <b>chat</b>", false, apk);
		start();
		Dialog update = dialogWith(R.id.btn_update_tip_update);
		assertEquals("New version 2.0", text(update, R.id.txt_update_tip_title));
		assertEquals("Faster chat", text(update, R.id.txt_update_tip_feature));
		assertEquals(View.VISIBLE, update.findViewById(R.id.btn_update_tip_ignore).getVisibility());
		update.findViewById(R.id.btn_update_tip_update).performClick();
		// The update tap must close the tip dialog before the download starts.
		assertFalse(update.isShowing());

		// The tap only queues a service start. Robolectric runs no service by itself, so the test
		// builds LanlaLorService from the last queued start of type 2 and gives it one start
		// command with startId 1.
		Robolectric.buildService(LanlaLorService.class, startedService(2)).create().startCommand(0, 1);
		List<String> shown = new ArrayList<>();
		Intent install = untilInstall(shown);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(apk, installed(install));
		// The notification text is flattened by untilInstall, so the title and its tap hint are
		// joined by single spaces.
		assertTrue(shown.toString(), shown.contains("Downloaded: LanlaLor 2.0 Tap to install"));
		// After the installer opens, no download notification may remain.
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void sameVersionAsksNothing_forcedUpdateCannotBeIgnoredAndItsFailedDownloadSaysSo() throws Exception {
		greetedToday("Bob");
		// The test expects this version not to be offered.
		ChatRoutes.setSoftVersion(server(), 1, "1.0", "", false, new byte[10]);
		start();
		// Two seconds of looper time give a version reply time to arrive. Every dialog shown since
		// the restart is then checked, and none may contain the update button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertNull(d.findViewById(R.id.btn_update_tip_update));
		}

		// A forced update with an empty version name and no package. The title falls back to the
		// generic text, the ignore button is gone, and the download fails.
		ChatRoutes.setSoftVersion(server(), 9, "", "", true, null);
		start();
		Dialog update = dialogWith(R.id.btn_update_tip_update);
		assertEquals("A new version is available", text(update, R.id.txt_update_tip_title));
		assertEquals(View.GONE, update.findViewById(R.id.btn_update_tip_ignore).getVisibility());
		update.findViewById(R.id.btn_update_tip_update).performClick();
		// After the tap, a progress dialog with the same title replaces the tip.
		Dialog down = dialogWith(R.id.pgb_update_down);
		assertEquals("A new version is available", text(down, R.id.txt_update_down_title));
		// The progress dialog closing is the sign that the failed download has ended; the toast
		// below reports it.
		waitFor(() -> !down.isShowing());
		assertEquals("Update failed.", ShadowToast.getTextOfLatestToast());
	}

	// ===================================== 2. splash ad =====================================

	@Test
	public void adCachedByThePreviousStartShowsWithSkipCountdownAndTheStartGoesOn() throws Exception {
		String cat = login("cat");
		newUser(cat, "secret1", "Cat", 0);
		logIn(cat, "secret1");
		// Action type 2 with a path on the stub server. The next test shows that tapping this kind
		// of ad opens a WebActivity.
		ActivityController<SplashActivity> splash = startWithAd(2, "/m/about/us");
		ImageView image = splash.get().findViewById(R.id.iv_splash_ad);
		assertNotNull(image.getDrawable());
		Button skip = splash.get().findViewById(R.id.btn_splash_skip);
		assertEquals(View.VISIBLE, skip.getVisibility());
		// The countdown starts at three seconds.
		assertEquals("Skip(3)", skip.getText().toString());
		skip.performClick();
		// Skip moves on at once, without waiting for the countdown.
		follow(splash.get(), Activity.class);

		// A second run with no tap: after two seconds the label has gone from 3 to 1, one step per
		// second, and no screen has started yet. The three seconds after that, five in total, pass
		// the end of the countdown, and the splash moves on by itself.
		splash = startWithAd(2, "/m/about/us");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("Skip(1)", ((Button) splash.get().findViewById(R.id.btn_splash_skip)).getText().toString());
		assertNull(shadowOf(app()).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		follow(splash.get(), Activity.class);

		// A key pressed while the ad shows starts the app once.
		splash = startWithAd(2, "/m/about/us");
		// The key press starts the next screen. The loop then runs the looper in 100 ms steps for
		// three real seconds, so the countdown passes its end, and no second start may follow.
		splash.get().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		follow(splash.get(), Activity.class);
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	// ===================================== 3. ad actions =====================================

	@Test
	public void tappedSplashAdOpensItsPageOrTheBrowserThenTheStartGoesOn() throws Exception {
		String dan = login("dan");
		newUser(dan, "secret1", "Dan", 1);
		logIn(dan, "secret1");
		ActivityController<SplashActivity> splash = startWithAd(2, "/m/about/us");
		// Tapping the ad hides the skip button, so the countdown no longer drives the start.
		splash.get().findViewById(R.id.iv_splash_ad).performClick();
		assertEquals(View.GONE, splash.get().findViewById(R.id.btn_splash_skip).getVisibility());
		WebActivity page = follow(splash.get(), WebActivity.class);
		WebViewState form = (WebViewState) page.getIntent().getSerializableExtra("param");
		// Only the base and the path are checked; the query that follows is not.
		assertTrue(form.getUrl(), form.getUrl().startsWith(server().baseUrl() + "/m/about/us?"));
		// While the splash is stopped behind the web page, five idle seconds start nothing. The
		// start continues only after the splash is restarted and resumed.
		splash.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(app()).getNextStartedActivity());
		splash.restart().start().resume();
		follow(splash.get(), Activity.class);

		// Action type 3 with an absolute address hands the address to the browser through
		// ACTION_VIEW.
		splash = startWithAd(3, "https://example.org/offer");
		splash.get().findViewById(R.id.iv_splash_ad).performClick();
		Intent browser = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://example.org/offer", browser.getDataString());
	}

	@Test
	public void tappedDownloadAdDownloadsItsAppThroughTheServiceAndInstallsIt() throws Exception {
		String eve = login("eve");
		newUser(eve, "secret1", "Eve", 0);
		logIn(eve, "secret1");
		// Action type 1 with no address makes a download ad.
		ActivityController<SplashActivity> splash = startWithAd(1, null);
		splash.get().findViewById(R.id.iv_splash_ad).performClick();
		// hasStartedService looks at the service starts without consuming them, so startedService
		// can still take this start afterwards.
		waitFor(() -> hasStartedService(2));
		Robolectric.buildService(LanlaLorService.class, startedService(2)).create().startCommand(0, 1);
		Intent install = untilInstall(new ArrayList<>());
		// The offer is fetched for the same ad, the last id in ads, and its file must match the
		// installed bytes exactly.
		JsonObject offer = call("/api/media/down?id=" + ads.get(ads.size() - 1), null);
		assertArrayEquals(download(offer.get("file_url").getAsString()), installed(install));
	}

	@Test
	public void homeCarouselTextsCallsAndDropsExpiredAds() throws Exception {
		String fay = login("fay");
		newUser(fay, "secret1", "Fay", 0);
		MainActivity main = logInToMain(fay, "secret1");
		long now = System.currentTimeMillis() / 1000;
		// Times are seconds since the epoch. The first two ads expire an hour from now, and the
		// third expired ten seconds ago, so the carousel must leave it out.
		storeAd(901, 4, "10086", "Hello", now + 3600);
		storeAd(902, 5, "10010", "", now + 3600);
		storeAd(903, 5, "10000", "", now - 10);
		YuanFenActivity home = openTab(main, "0", YuanFenActivity.class);
		// The carousel pager is found inside the ad view, and each page is created and tapped by
		// hand.
		android.support.v4.view.ViewPager pager = find(home.findViewById(R.id.adview), android.support.v4.view.ViewPager.class);
		List<String> tapped = new ArrayList<>();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
			Intent act = shadowOf(app()).getNextStartedActivity();
			tapped.add(act.getAction() + " " + act.getDataString());
		}
		// Action type 4 with text sends a message to the number, type 5 dials it, and the expired
		// type 5 ad never appears.
		assertTrue(tapped.toString(), tapped.contains(Intent.ACTION_VIEW + " smsto://10086"));
		assertTrue(tapped.toString(), tapped.contains(Intent.ACTION_DIAL + " tel:10010"));
		assertFalse(tapped.toString(), tapped.contains(Intent.ACTION_DIAL + " tel:10000"));
	}

	// ===================================== 4. notifications popup =====================================

	@Test
	public void visitsFollowsLikesAndCommentsLightTheBellAndOpenTheirUserOrFeed() throws Exception {
		String gus = login("gus");
		String gusId = newUser(gus, "secret1", "Gus", 1);
		String hal = login("hal");
		newUser(hal, "secret1", "Hal", 0);
		String gusSid = sid(gus), halSid = sid(hal);
		// The second user visits, follows, likes the feed and comments on it, which gives the
		// first user four notices.
		String feed = call("/api/feeds/create", "sid=" + gusSid + "&content=" + enc("Sunny day")).get("id").getAsString();
		call("/api/users/profile?sid=" + halSid + "&id=" + gusId, null);
		call("/api/followers/follow", "sid=" + halSid + "&user_id=" + gusId);
		call("/api/feeds/like", "sid=" + halSid + "&id=" + feed);
		call("/api/feed_comments/create", "sid=" + halSid + "&feed_id=" + feed + "&content=" + enc("Nice"));

		MainActivity main = logInToMain(gus, "secret1");
		// The search tab (tag "2") is opened first, and the test waits for its tip. The home tab
		// opened afterwards must already show the tip, with no wait.
		SouyuanActivity search = openTab(main, "2", SouyuanActivity.class);
		waitFor(() -> search.findViewById(R.id.view_notif_tip).getVisibility() == View.VISIBLE);
		YuanFenActivity home = openTab(main, "0", YuanFenActivity.class);
		View tip = home.findViewById(R.id.view_notif_tip);
		assertEquals(View.VISIBLE, tip.getVisibility());
		home.findViewById(R.id.btn_right_top_tongzhi).performClick();
		// The bell tap hides the tip and opens the popup.
		assertEquals(View.GONE, tip.getVisibility());
		PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = popup.getContentView().findViewById(R.id.list_tongzhi);
		List<String> rows = noticeRows(list);
		assertTrue(rows.contains("Hal: Hal visited you"));
		assertTrue(rows.contains("Hal: Hal follows you"));
		assertTrue(rows.contains("Hal: Hal likes your feed"));
		assertTrue(rows.contains("Hal: Hal commented on your feed"));
		int like = rows.indexOf("Hal: Hal likes your feed");
		list.performItemClick(list.getAdapter().getView(like, null, list), like, like);
		// Tapping a like notice opens that feed's details, and the row leaves the list, as the
		// count check below shows.
		UserFeedDetailsActivity shown = follow(home, UserFeedDetailsActivity.class);
		assertEquals(feed, shown.getIntent().getStringExtra("feed_id"));
		assertEquals(rows.size() - 1, list.getAdapter().getCount());
		// The visit row moves up by one when it came after the removed like row. For example, with
		// like = 1 and visit = 3, the visit row is now at 2.
		int visit = rows.indexOf("Hal: Hal visited you") - (rows.indexOf("Hal: Hal visited you") > like ? 1 : 0);
		list.performItemClick(list.getAdapter().getView(visit, null, list), visit, visit);
		follow(home, DetailsActivity.class);
		// Clearing the notices closes the popup.
		popup.getContentView().findViewById(R.id.btn_clean_notifys).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void repeatedNoticesShowOnceAndARecycledRowDropsTheLastAvatar() throws Exception {
		String ivy = login("ivy");
		newUser(ivy, "secret1", "Ivy", 1);
		String kai = login("kai");
		String kaiId = newUser(kai, "secret1", "Kai", 0);
		String lia = login("lia");
		newUser(lia, "secret1", "Lia", 0);
		// Gives the repeat commenter an avatar, so that commenter's row starts an image load.
		server().user(kaiId).avatar_url = server().baseUrl() + "/m/gifts/1.png";
		String feed = call("/api/feeds/create", "sid=" + sid(ivy) + "&content=" + enc("Rainy day")).get("id").getAsString();
		// Five comments come from one user and one comment from another, and the popup must list
		// the repeat commenter once.
		for (int i = 1; i <= 5; i++) {
			call("/api/feed_comments/create", "sid=" + sid(kai) + "&feed_id=" + feed + "&content=" + enc("Hi " + i));
		}
		call("/api/feed_comments/create", "sid=" + sid(lia) + "&feed_id=" + feed + "&content=" + enc("Hello"));

		MainActivity main = logInToMain(ivy, "secret1");
		SouyuanActivity search = openTab(main, "2", SouyuanActivity.class);
		waitFor(() -> search.findViewById(R.id.view_notif_tip).getVisibility() == View.VISIBLE);
		YuanFenActivity home = openTab(main, "0", YuanFenActivity.class);
		home.findViewById(R.id.btn_right_top_tongzhi).performClick();
		ListView list = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.list_tongzhi);
		List<String> rows = noticeRows(list);
		assertEquals(1, Collections.frequency(rows, "Kai: Kai commented on your feed"));

		// Lia has no avatar: the row that was Kai's shows the default one at once, and Kai's pending load is dropped.
		View row = list.getAdapter().getView(rows.indexOf("Kai: Kai commented on your feed"), null, list);
		// Binds the second commenter's row into the view that held the first commenter's row, as a
		// recycled list row would be.
		list.getAdapter().getView(rows.indexOf("Lia: Lia commented on your feed"), row, list);
		Drawable shown = ((ImageView) row.findViewById(R.id.img_tongzhi_avatar)).getDrawable();
		assertNotNull(shown);
		// The avatar must be the default resource at once, not the image still loading for the
		// previous user.
		assertEquals(R.drawable.avatar_default, shadowOf(shown).getCreatedFromResId());
	}

	@Test
	public void closedTabsHearNoLaterNotices() throws Exception {
		String max = login("max");
		String maxId = newUser(max, "secret1", "Max", 1);
		String ned = login("ned");
		newUser(ned, "secret1", "Ned", 0);
		MainActivity main = logInToMain(max, "secret1");
		List<View> closedTips = new ArrayList<>();
		// Builds each of these tabs from its content intent, keeps its notice tip, and destroys
		// it, before the notice is sent.
		for (String tag : new String[] {"0", "1", "2", "4"}) {
			Intent content = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
			ActivityController<? extends Activity> tab = Robolectric.buildActivity(
					Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content).setup();
			closedTips.add(tab.get().findViewById(R.id.view_notif_tip));
			tab.pause().stop().destroy();
		}
		YuanFenActivity home = openTab(main, "0", YuanFenActivity.class);
		// Hands the queued service starts to the service, so that the follow reaches the app.
		runServices();
		call("/api/followers/follow", "sid=" + sid(ned) + "&user_id=" + maxId);
		// The live home tab shows the tip. Every destroyed tab's tip must stay GONE, so a
		// destroyed tab no longer reacts to notices.
		waitFor(() -> home.findViewById(R.id.view_notif_tip).getVisibility() == View.VISIBLE);
		for (View tip : closedTips) {
			assertEquals(View.GONE, tip.getVisibility());
		}
	}

	// ===================================== 5. forced logout =====================================

	@Test
	public void logoutPushShowsTheReasonThenTheLoginScreen() throws Exception {
		String ida = login("ida");
		String id = newUser(ida, "secret1", "Ida", 0);
		Activity main = logIn(ida, "secret1");
		runServices();
		// The push is sent only after the server holds a push token for the user.
		waitFor(() -> pushToken(id) != null);
		ChatRoutes.forceLogout(server(), id, "Your account was signed out by the operator");
		Dialog out = dialogWith(R.id.btn_comif_logout);
		assertEquals("Your account was signed out by the operator", text(out, R.id.txt_logout));
		out.findViewById(R.id.btn_comif_logout).performClick();
		follow(main, LoginActivity.class);
	}

	@Test
	public void endedSessionAnswersWithTheLogoutDialog_lockedAccountGoesStraightToLogin() throws Exception {
		String jon = login("jon");
		String id = newUser(jon, "secret1", "Jon", 1);
		MainActivity main = logInToMain(jon, "secret1");
		// Changing the password ends the session the app holds, so the next request made by the
		// home tab answers with the logout dialog.
		call("/api/users/change_password", "sid=" + sid(jon) + "&old_password=secret1&new_password=secret2");
		YuanFenActivity home = openTab(main, "0", YuanFenActivity.class);
		Dialog out = dialogWith(R.id.btn_comif_logout);
		assertEquals("Please log in first", text(out, R.id.txt_logout));
		out.findViewById(R.id.btn_comif_logout).performClick();
		follow(home, LoginActivity.class);

		main = logInToMain(jon, "secret2");
		// Locks the account on the server. Dialogs are reset first, so that finding no dialog
		// below means the locked account skipped the dialog and went straight to login.
		server().user(id).locked = -101;
		ShadowDialog.reset();
		openTab(main, "0", YuanFenActivity.class);
		follow(main, LoginActivity.class);
		assertNull(ShadowDialog.getLatestDialog());
	}

	// ===================================== 6. network loss =====================================

	@Test
	public void lostNetworkOnLoginOffersSettingsAndSaysWhenItIsBack() throws Exception {
		String kim = login("kim");
		newUser(kim, "secret1", "Kim", 0);
		LoginActivity login = loginScreen();
		// The network is off only inside try, and finally turns it back on, so a failed assertion
		// does not leave the shared server unreachable for later tests.
		network(false);
		try {
			((EditText) login.findViewById(R.id.edtTxt_username)).setText(kim);
			((EditText) login.findViewById(R.id.edtTxt_password)).setText("secret1");
			login.findViewById(R.id.btn_login).performClick();
			AlertDialog lost = alert("No network connection.");
			assertEquals("Open settings", lost.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			press(lost, DialogInterface.BUTTON_POSITIVE);
			assertEquals("Connecting to the network…", toast());
			// Twelve seconds of looper time with no connection bring up a second alert that offers
			// network settings.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
			AlertDialog still = alert("The network is unavailable. Open network settings?");
			press(still, DialogInterface.BUTTON_POSITIVE);
			assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());

			login.findViewById(R.id.btn_login).performClick();
			press(alert("No network connection."), DialogInterface.BUTTON_POSITIVE);
			// Once the network is back, the app announces it within two seconds.
			network(true);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertEquals("Network connected.", toast());
		} finally {
			network(true);
		}
		// With the network back, the same login now leaves the login screen.
		login.findViewById(R.id.btn_login).performClick();
		follow(login, Activity.class);
	}

	@Test
	public void homeListWithoutNetworkShowsSettingsButtonAndReloadsWhenItIsBack() throws Exception {
		String lea = login("lea"), max = login("max");
		newUser(lea, "secret1", "Lea", 0);
		newUser(max, "secret1", "Max", 1);
		sid(max);
		MainActivity main = logInToMain(lea, "secret1");
		network(false);
		YuanFenActivity home;
		try {
			home = openTab(main, "0", YuanFenActivity.class);
			View error = home.findViewById(R.id.network_error);
			// The error view appears once the home list request fails.
			waitFor(() -> error.getVisibility() == View.VISIBLE);
			Button settings = error.findViewById(R.id.btn_network_error);
			assertEquals("Network unavailable. Tap to open settings.", settings.getText().toString());
			settings.performClick();
			assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
		} finally {
			network(true);
		}
		// Restoring the shadow's network info sends no broadcast, so the test sends the
		// connectivity broadcast itself.
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		View error = home.findViewById(R.id.network_error);
		waitFor(() -> error.getVisibility() == View.GONE);
		// The reload must fill the list again, including the second user.
		waitFor(() -> allTexts(home.getWindow().getDecorView()).contains("Max"));
	}

	// ===================================== 7. location =====================================

	@Test
	public void locationOffOpensSettingsAndTheFixThenNamesThePlace() throws Exception {
		String mia = login("mia");
		String id = newUser(mia, "secret1", "Mia", 0);
		// The place shown later is the country and region the server returns, not a name derived
		// from the coordinates.
		server().user(id).country = "Italy";
		server().user(id).region = "Rome";
		shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager gps = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, turning on the position switch asks the user to enable
		// location.
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(gps).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		MainActivity main = logInToMain(mia, "secret1");
		main.findViewById(R.id.imgbtn_tabIcon_writefeeds).performClick();
		UserWriteFeedsActivity write = follow(main, UserWriteFeedsActivity.class);
		write.findViewById(R.id.settingpostion_switchbutton_writefeeds).performClick();
		AlertDialog off = alert("Turn on location to add where you are.");
		press(off, DialogInterface.BUTTON_POSITIVE);
		// The settings screen is opened for a result.
		Intent settings = shadowOf(write).getNextStartedActivityForResult().intent;
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
		shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The settings screen returns RESULT_CANCELED even though GPS is now on, so the app must
		// check the providers again instead of trusting the result code.
		shadowOf(write).receiveResult(settings, Activity.RESULT_CANCELED, null);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(41.9028);
		here.setLongitude(12.4964);
		here.setTime(System.currentTimeMillis());
		shadowOf(gps).simulateLocation(here);
		TextView where = write.findViewById(R.id.txt_position_writefeeds);
		// The position text must be visible and joined as "country region".
		waitFor(() -> where.isShown() && "Italy Rome".equals(where.getText().toString()));
		// The stored latitude is a string in the same decimal form as the simulated fix.
		assertEquals("41.9028", AppManager.getInstance().latitude);
	}

	// ===================================== 8. app events =====================================

	@Test
	public void startLogsTheActivateEventThroughTheTaggedSdk() {
		boolean logged = false;
		// The test itself starts nothing, so the event must come from what ran before the test
		// body. Any log under the tag that ends with the event name counts.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
			logged |= item.msg.endsWith("fb_mobile_activate_app");
		}
		assertTrue(logged);
	}

	// ===================================== 9. rating dialog =====================================

	@Test
	public void firstBatchGreetAsksForARatingAndFiveStarsOpenTheStore() throws Exception {
		// Seven users join before the test user, so the test user's first login lands on the batch
		// greet screen, which the cast depends on.
		for (int i = 1; i <= 7; i++) {
			newUser(login("man" + i), "pw", "Man " + i, 1);
		}
		String nia = login("nia");
		newUser(nia, "secret1", "Nia", 0);
		BatchGreetActivity greet = (BatchGreetActivity) logIn(nia, "secret1");
		greet.findViewById(R.id.btn_top_right).performClick();
		nextScreen();
		// After the greet, the rating dialog shows, and the five-star image closes it and opens
		// the store page for this package.
		Dialog rate = dialogWith(R.id.img_dialog_bp5);
		rate.findViewById(R.id.img_dialog_bp5).performClick();
		assertFalse(rate.isShowing());
		Intent store = shadowOf(app()).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.lanlalor.main.activity", store.getDataString());
		// The rating flow leaves a non-empty value under this preference key.
		assertFalse(SpUtil.getInstance().getString("meeting_skip").isEmpty());
	}

	// ===================================== helpers =====================================

	private android.app.Service service;

	/** Does Android's part for the app's service: creates it on the first start and hands it each start. */
	private void runServices() {
		// Stands in for Android: the service is built and created once from the first start, and
		// each queued start, the first one included, is then passed to onStartCommand with startId
		// 1.
		Intent i;
		while ((i = shadowOf(app()).getNextStartedService()) != null) {
			if (service == null) {
				service = Robolectric.buildService(LanlaLorService.class, i).create().get();
			}
			service.onStartCommand(i, 0, 1);
		}
	}

	/**
	 * A previous start (the user logged in) caches the server's first splash ad (the only one: the
	 * test's earlier ones are taken off); the next start shows it.
	 */
	private ActivityController<SplashActivity> startWithAd(int actionType, String url) throws Exception {
		// Removes earlier ads, so the ad this call adds is the only one the server can hand out.
		for (int old : ads) {
			server().removeAd(old);
		}
		int id = server().addAd(0, server().baseUrl() + "/m/gifts/1.png", url, actionType, 0, "");
		ads.add(id);
		restartApp();
		follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), Activity.class);
		// The first start caches the ad as JSON. The trailing comma in the match keeps id 1 from
		// matching a cached id such as 12.
		waitFor(() -> SpUtil.getInstance().getString("splash_ad").contains("\"id\":" + id + ","));
		// The second process start reads that cache. The splash is set up but not followed, so the
		// caller can look at the ad.
		restartApp();
		return Robolectric.buildActivity(SplashActivity.class).setup();
	}

	/** A user who logged in after six others had joined and passed the batch greet: today's later starts go straight to the main screen. */
	private static void greetedToday(String name) throws Exception {
		for (int i = 1; i <= 6; i++) {
			newUser(login("other" + i), "pw", "Other " + i, 1);
		}
		String me = login(name);
		newUser(me, "secret1", name, 0);
		// The first login lands on the batch greet screen, and its top-right button passes it.
		logIn(me, "secret1").findViewById(R.id.btn_top_right).performClick();
		nextScreen();
	}

	/** A new start of the app, up to the screen the start opens. */
	private static Activity start() throws Exception {
		// Every start begins with a fresh process, so restartApp's resets apply to this start
		// only.
		restartApp();
		Robolectric.buildActivity(SplashActivity.class).setup();
		return nextScreen();
	}

	/** Runs the main thread until the app hands a package to the installer; collects the download notifications shown. */
	private static Intent untilInstall(List<String> shown) throws Exception {
		// Polls for up to 15 real seconds. When the looper is idle, background download threads
		// may still be working, so the loop sleeps; otherwise it runs one task at a time, so no
		// notification update is missed.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			for (Notification n : notifications()) {
				// Every notification's tap must use a content address as well.
				assertEquals("content", shadowOf(n.contentIntent).getSavedIntent().getData().getScheme());
				// The notification's remote view is inflated, and its texts are joined with
				// whitespace collapsed, so the test can compare them as one string.
				String t = String.join(" ", allTexts(n.contentView.apply(app(), null))).replaceAll("\\s+", " ").trim();
				if (!shown.contains(t)) {
					shown.add(t);
				}
			}
			// Taking the next started activity consumes it, so any start other than the installer
			// is dropped here.
			Intent next = shadowOf(app()).getNextStartedActivity();
			if (next != null && "application/vnd.android.package-archive".equals(next.getType())) {
				return next;
			}
			if (shadowOf(Looper.getMainLooper()).isIdle()) {
				Thread.sleep(20);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		throw new AssertionError("nothing was installed");
	}

	/** What the installer reads through the intent's address, which must be a content one (a file one throws on a device). */
	private static byte[] installed(Intent install) throws Exception {
		assertEquals("content", install.getData().getScheme());
		// Reads the package through the content resolver, as the installer would.
		try (InputStream in = app().getContentResolver().openInputStream(install.getData())) {
			return in.readAllBytes();
		}
	}

	/** Each row of the notices popup as "who: what". */
	private static List<String> noticeRows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Passes a null convertView, so each row is freshly built and unaffected by recycling.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.txt_tongzhi_nickname) + ": " + text(row, R.id.txt_tongzhi_content));
		}
		return rows;
	}

	private static List<Notification> notifications() {
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	private static boolean hasStartedService(int type) {
		for (Intent i : shadowOf(app()).getAllStartedServices()) {
			// A start with no type extra reads as -1 and never matches.
			if (i.getIntExtra("type", -1) == type) {
				return true;
			}
		}
		return false;
	}

	/** The last start of the app's service with that type. */
	private static Intent startedService(int type) {
		Intent found = null;
		// Drains the whole queue of service starts and keeps the last one of that type; the other
		// starts are lost, and it fails if there is none.
		for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
			if (i.getIntExtra("type", -1) == type) {
				found = i;
			}
		}
		assertNotNull(found);
		return found;
	}

	/** An ad of the home carousel, as the system database keeps it. */
	private static void storeAd(int id, int actionType, String url, String content, long expiresAt) throws Exception {
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("isEnable", true);
		o.addProperty("action_type", actionType);
		o.addProperty("url", url);
		o.addProperty("content", content);
		o.addProperty("big_image_show_time", 5);
		// The image name uses the last digit of the id, for example 901 gives 1.png.
		o.addProperty("image", server().baseUrl() + "/m/gifts/" + id % 10 + ".png");
		o.addProperty("expires_at", expiresAt);
		// The DAO manager's helper is private, so reflection reaches it. createOrUpdate keys on
		// the id, so storing an id again replaces that ad.
		java.lang.reflect.Method helper = com.app.model.dao.DaoManagerSys.class.getDeclaredMethod("getHelper");
		helper.setAccessible(true);
		((DatabaseHelperSys) helper.invoke(com.app.model.dao.DaoManagerSys.Instance())).getADDao()
				.createOrUpdate(new Gson().fromJson(o, ADB.class));
	}

	/** Network loss: no active network, and the server can't be reached. */
	private static void network(boolean up) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Up means an active, connected Wi-Fi network; down means no active network at all.
		shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
		// When down, the app's base address points at a local port, so requests fail instead of
		// reaching the stub server.
		AppManager.getInstance().setBaseUrl(up ? server().baseUrl() : "http://127.0.0.1:9");
	}

	private static String pushToken(String id) {
		try {
			// The push token field is private, so reflection reads it. Null and empty both count
			// as no token, which keeps waitFor polling.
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
		// The base 36 form of nanoTime makes each name unique across tests and test classes.
		return name + "." + Long.toString(System.nanoTime(), 36) + "@bg.test";
	}

	/** A new start of the app's process: the Application starts again over the saved data. */
	private static void restartApp() {
		// Resets toasts, dialogs and queued activity starts before onCreate, so later lookups see
		// only what the new start produces.
		ShadowToast.reset();
		ShadowDialog.reset();
		shadowOf(app()).clearNextStartedActivities();
		app().onCreate();
	}

	/**
	 * Opens the screen that the app started. Android's TabHost starts the main screen's first tab
	 * (the home list) within the main screen's creation, before anything else runs on the main thread;
	 * Robolectric's starts no tab, so the test does.
	 */
	private static Activity nextScreen() throws InterruptedException {
		// The main thread runs one task at a time, so nothing runs between the start of the next
		// screen and its creation (as on a device).
		final Intent[] next = new Intent[1];
		// Waits up to 15 real seconds. A zero next-task time means nothing is queued on the main
		// thread, so the loop sleeps while background work finishes.
		long end = System.currentTimeMillis() + 15000;
		while ((next[0] = shadowOf(app()).getNextStartedActivity()) == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no screen was opened");
			}
			if (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
				Thread.sleep(10);
			} else {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
		}
		// Any screen other than the main one is built and set up in full.
		if (!MainActivity.class.getName().equals(next[0].getComponent().getClassName())) {
			try {
				return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
		// The main screen is created, then its first tab is opened before the rest of its
		// lifecycle runs, which matches the order Android uses.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).create();
		openTab(main.get(), "0", YuanFenActivity.class);
		return main.start().postCreate(null).resume().visible().get();
	}

	/** Waits for the latest dialog to show and to hold that view. */
	private static Dialog dialogWith(int viewId) {
		final Dialog[] found = new Dialog[1];
		waitFor(() -> {
			// Dialogs are scanned in the order they were shown, so the last showing one that holds
			// the view wins.
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d.isShowing() && d.findViewById(viewId) != null) {
					found[0] = d;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Waits for the latest alert to show that message. */
	private static AlertDialog alert(String message) {
		// Matches only when the latest dialog is a showing alert with exactly that message.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Taps an alert's button; the alert hands the tap to its listener through the main thread. */
	private static void press(AlertDialog alert, int which) {
		alert.getButton(which).performClick();
		// The click posts the listener call, so the looper is idled to run it before the caller
		// checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String enc(String s) throws Exception {
		// Form values are URL-encoded in UTF-8, so spaces and other symbols reach the server
		// intact.
		return URLEncoder.encode(s, "UTF-8");
	}
}
