/*
 * End-to-end Robolectric tests for the "me" tab and everything reached from it: who likes me, my
 * likes, visitors, blacklist, settings, account, feedback, notifications, language, reporting and
 * the paid web pages. Each test registers fresh users on the shared test server, sets up follows,
 * visits, blocks or VIP status through the HTTP API with those users' own sessions or directly on
 * server objects, then drives the app from a logged-in MainActivity by clicking views. Screens are
 * reached in order with follow, and lists load asynchronously, so checks wait with waitFor. The
 * results are then checked three ways: on views and toasts, on the server's stored data, and in
 * local storage.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.app.activity.message.MessagePresenter;
import com.app.config.ServiceLocator;
import com.app.model.AppManager;
import com.app.model.dao.DaoManagerSys;
import com.app.model.dao.bean.SysConfigB;
import com.app.model.message.FeedState;
import com.app.model.protocol.MsgP;
import com.app.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlalor.main.activity.BlackListActivity;
import com.lanlalor.main.activity.ConcernedActivity;
import com.lanlalor.main.activity.DetailsActivity;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.LookedMeActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SettingLanguageActivity;
import com.lanlalor.main.activity.UserAccountActivity;
import com.lanlalor.main.activity.UserFavoriteActivity;
import com.lanlalor.main.activity.UserMainActivity;
import com.lanlalor.main.activity.UserMessageActivity;
import com.lanlalor.main.activity.UserReportActivity;
import com.lanlalor.main.activity.UserSettingActivity;
import com.lanlalor.main.activity.UserSettingFeedbackActivity;
import com.lanlalor.main.activity.WebActivity;
import com.lanlalor.stub.server.SocialRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocialJobsTest extends AppTestBase {

	@Test
	public void whoLikesMeWithoutVipShowsLikersAndJoinVipOpensVipPage() throws Exception {
		// Bob follows Ann with his own API session, so Ann has exactly one liker before her screen
		// is built.
		U ann = user("Ann", 0), bob = user("Bob", 1);
		api(sid(bob), "/api/followers/follow", "user_id=" + ann.id);
		UserMainActivity me = meTab(ann);
		me.findViewById(R.id.lin_likemy_user).performClick();
		ConcernedActivity likes = follow(me, ConcernedActivity.class);
		GridView grid = likes.findViewById(R.id.gridview_concerned);
		// Without VIP the likers appear in a grid rather than the paged list, and its single item
		// is Bob's follow.
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals(likes.getString(R.string.txt_concerned_no_vip), text(likes, R.id.txt_no_vip));
		likes.findViewById(R.id.btn_join_vip).performClick();
		WebActivity web = follow(likes, WebActivity.class);
		// The VIP purchase URL must begin with the server's products path for fee_type=vip, and
		// more query parameters follow the "&".
		assertTrue(loadedUrl(web).startsWith(server().baseUrl() + "/m/products?fee_type=vip&"));
		// load fetches the page and feeds its title to the chrome client, which is what the next
		// line sees in the top bar.
		assertTrue(load(web).contains("<title>Buy VIP</title>"));
		assertEquals("Buy VIP", text(web, R.id.txt_top_center));
	}

	@Test
	public void whoLikesMeAsVipPagesLikersGreetsOneAndOpensAnother() throws Exception {
		U ann = user("Ann", 0);
		List<U> fans = new ArrayList<>();
		// Twenty-one followers is one more than the first page of twenty checked below, so the
		// last one only appears after pulling up for page two.
		for (int i = 1; i <= 21; i++) {
			U fan = user("Fan" + i, 1);
			api(sid(fan), "/api/followers/follow", "user_id=" + ann.id);
			fans.add(fan);
		}
		// VIP is granted on the server after the follows, and the screen asks for the likers only
		// when it opens.
		vip(ann);
		UserMainActivity me = meTab(ann);
		me.findViewById(R.id.lin_likemy_user).performClick();
		ConcernedActivity likes = follow(me, ConcernedActivity.class);
		PullToRefreshListView list = likes.findViewById(R.id.listview_concerned);
		waitFor(() -> count(list) == 20);
		// Latest follower first: Fan21 followed last and sits at index 0, and Fan1 ends up at
		// index 20 of the second page.
		assertEquals("Fan21", text(row(list, 0), R.id.tv_nickname));
		pullUp(list);
		waitFor(() -> count(list) == 21);
		assertEquals("Fan1", text(row(list, 20), R.id.tv_nickname));
		// Row 0 is Fan21, which is fans.get(20), the user the greeting check expects.
		row(list, 0).findViewById(R.id.img_greet_followe).performClick();
		waitFor(() -> "Greeting sent".equals(toast()));
		assertTrue(greeted(ann, fans.get(20)));
		// Row 1 is Fan20, fans.get(19), and tapping it must open DetailsActivity for that uid.
		row(list, 1).performClick();
		assertEquals(fans.get(19).id, opened(DetailsActivity.class).getUid());
	}

	@Test
	public void nobodyLikesMeShowsEmptyText() throws Exception {
		U ann = user("Ann", 0);
		// The same MainActivity is reused, so the second pass, after VIP, runs in the same app
		// session with a new me tab.
		MainActivity main = main(ann);
		emptyTextsShown(meTab(main));
		vip(ann);
		emptyTextsShown(meTab(main));
	}

	/** Who likes me and visitors, both lists empty: each screen shows its empty text and picture. */
	private static void emptyTextsShown(UserMainActivity me) throws Exception {
		me.findViewById(R.id.lin_likemy_user).performClick();
		ConcernedActivity likes = follow(me, ConcernedActivity.class);
		// The list loads asynchronously, so the empty text is awaited before it is read.
		waitFor(() -> likes.findViewById(R.id.txt_no_vip).isShown());
		assertEquals(likes.getString(R.string.txt_no_man_concerned_you), text(likes, R.id.txt_no_vip));
		assertNotNull(((ImageView) likes.findViewById(R.id.imgview_warning)).getDrawable());
		// With nobody to show, the join-VIP button stays hidden whether or not the user is VIP.
		assertFalse(likes.findViewById(R.id.btn_join_vip).isShown());
		me.findViewById(R.id.lin_vistor_user).performClick();
		LookedMeActivity looked = follow(me, LookedMeActivity.class);
		waitFor(() -> looked.findViewById(R.id.txt_no_vip).isShown());
		assertEquals(looked.getString(R.string.txt_no_man_looked_you), text(looked, R.id.txt_no_vip));
		assertTrue(looked.findViewById(R.id.imgview_warning).isShown());
	}

	@Test
	public void myLikesListWhomIFollowGreetAndOpen() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// Ann follows Bob, the opposite direction from the likers tests, so Bob shows in Ann's own
		// likes.
		api(sid(ann), "/api/followers/follow", "user_id=" + bob.id);
		UserMainActivity me = meTab(ann);
		me.findViewById(R.id.lin_mylike_user).performClick();
		UserFavoriteActivity fav = follow(me, UserFavoriteActivity.class);
		PullToRefreshListView list = fav.findViewById(R.id.listview_concerned);
		waitFor(() -> count(list) == 1);
		assertEquals("Bob", text(row(list, 0), R.id.txt_fav_name));
		row(list, 0).findViewById(R.id.img_greet_fav).performClick();
		waitFor(() -> "Greeting sent".equals(toast()));
		assertTrue(greeted(ann, bob));
		row(list, 0).performClick();
		assertEquals(bob.id, opened(DetailsActivity.class).getUid());
	}

	@Test
	public void myLikesEmptyShowsEmptyView() throws Exception {
		UserMainActivity me = meTab(user("Ann", 0));
		me.findViewById(R.id.lin_mylike_user).performClick();
		UserFavoriteActivity fav = follow(me, UserFavoriteActivity.class);
		waitFor(() -> fav.findViewById(R.id.rel_no_favorites).isShown());
		// The visible texts must be exactly the title and the no-data text, in that order, so no
		// list row may show.
		assertEquals(Arrays.asList(fav.getString(R.string.usermain_mylike_txt), fav.getString(R.string.txt_no_data)),
				shownTexts(fav.getWindow().getDecorView()));
	}

	@Test
	public void visitorsWithoutVipShowGridAndJoinVip() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// Bob opening Ann's profile through the API is what records him as her visitor.
		api(sid(bob), "/api/users/profile", "id=" + ann.id);
		UserMainActivity me = meTab(ann);
		// The me tab shows the visitor count before the visitors screen is opened.
		assertEquals("1", text(me, R.id.txt_vistor_num));
		me.findViewById(R.id.lin_vistor_user).performClick();
		LookedMeActivity looked = follow(me, LookedMeActivity.class);
		assertEquals(1, ((GridView) looked.findViewById(R.id.gridview_concerned)).getAdapter().getCount());
		assertEquals(looked.getString(R.string.txt_looked_no_vip), text(looked, R.id.txt_no_vip));
		looked.findViewById(R.id.btn_join_vip).performClick();
		assertTrue(loadedUrl(follow(looked, WebActivity.class)).contains("/m/products?fee_type=vip&"));
	}

	@Test
	public void visitorsAsVipListTheLatestVisitFirstAndGreet() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1), carl = user("Carl", 1);
		// Carl visits after Bob, so the VIP list below shows Carl first.
		api(sid(bob), "/api/users/profile", "id=" + ann.id);
		api(sid(carl), "/api/users/profile", "id=" + ann.id);
		vip(ann);
		UserMainActivity me = meTab(ann);
		me.findViewById(R.id.lin_vistor_user).performClick();
		LookedMeActivity looked = follow(me, LookedMeActivity.class);
		PullToRefreshListView list = looked.findViewById(R.id.prl_lookme);
		waitFor(() -> count(list) == 2);
		assertEquals("Carl", text(row(list, 0), R.id.tv_nickname_looked));
		assertEquals("Bob", text(row(list, 1), R.id.tv_nickname_looked));
		// The greet icon in Bob's row, index 1, is tapped so the greeting goes to the second
		// visitor, not the first.
		row(list, 1).findViewById(R.id.img_lookd_great).performClick();
		waitFor(() -> "Greeting sent".equals(toast()));
		assertTrue(greeted(ann, bob));
	}

	@Test
	public void blacklistUnblockRemovesTheRow() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1), carl = user("Carl", 1);
		String annSid = sid(ann);
		// Bob is blocked before Carl, and the list shows the latest block first, so Carl is at row
		// 0 and Bob at row 1.
		api(annSid, "/api/users/block", "user_id=" + bob.id);
		api(annSid, "/api/users/block", "user_id=" + carl.id);
		UserSettingActivity settings = settings(ann);
		settings.findViewById(R.id.setting_layout_black).performClick();
		BlackListActivity black = follow(settings, BlackListActivity.class);
		PullToRefreshListView list = black.findViewById(R.id.listview_blacklist);
		waitFor(() -> count(list) == 2);
		assertEquals("Carl", text(row(list, 0), R.id.txt_black_name));
		// The icon in Bob's row unblocks him, and the row must vanish from the list.
		row(list, 1).findViewById(R.id.img_greet_black).performClick();
		waitFor(() -> count(list) == 1);
		assertEquals("Carl", text(row(list, 0), R.id.txt_black_name));
		// The server's block list confirms that only Carl is still blocked.
		JsonArray left = api(annSid, "/api/users/blocks", "").getAsJsonArray("users");
		assertEquals(1, left.size());
		assertEquals(carl.id, left.get(0).getAsJsonObject().get("id").getAsString());
	}

	@Test
	public void settingsRowsOpenTheirScreensAndPages() throws Exception {
		UserSettingActivity settings = settings(user("Ann", 0));
		// Each pair is a settings row id and the activity class its click must start.
		Object[][] rows = {{R.id.setting_layout_account, UserAccountActivity.class},
				{R.id.setting_layout_yijian, UserSettingFeedbackActivity.class},
				{R.id.setting_layout_messages, UserMessageActivity.class},
				{R.id.setting_layout_language, SettingLanguageActivity.class},
				{R.id.setting_layout_black, BlackListActivity.class}};
		for (Object[] r : rows) {
			settings.findViewById((Integer) r[0]).performClick();
			// nextStarted takes each started intent off Robolectric's queue, so every pass sees
			// only the intent from its own click.
			assertEquals(((Class<?>) r[1]).getName(), nextStarted().getComponent().getClassName());
		}
		// About and terms open WebActivity on server pages instead of native screens.
		settings.findViewById(R.id.setting_layout_about).performClick();
		WebActivity about = follow(settings, WebActivity.class);
		assertTrue(loadedUrl(about).startsWith(server().baseUrl() + "/m/about/us?"));
		assertTrue(load(about).contains("<h1>About us</h1>"));
		settings.findViewById(R.id.setting_layout_terms).performClick();
		WebActivity terms = follow(settings, WebActivity.class);
		assertTrue(load(terms).contains("<h1>Terms of service</h1>"));
		assertEquals("Terms of service", text(terms, R.id.txt_top_center));
	}

	@Test
	public void accountRowHiddenAfterThirdPartyLogin() throws Exception {
		U ann = user("Ann", 0);
		MainActivity main = main(ann);
		// What a Facebook or QQ sign-in stores (their stand-ins hand back no token, so none can happen here).
		SpUtil.getInstance().putString("third_auth", "facebook");
		UserMainActivity me = meTab(main);
		me.findViewById(R.id.layout_setting_item).performClick();
		UserSettingActivity settings = follow(me, UserSettingActivity.class);
		assertFalse(settings.findViewById(R.id.setting_layout_account).isShown());
		assertTrue(settings.findViewById(R.id.setting_layout_black).isShown());
	}

	@Test
	public void logoutEndsTheSessionAndOpensLogin() throws Exception {
		U ann = user("Ann", 0);
		UserSettingActivity settings = settings(ann);
		// The app's session id is taken before logout so the server can be shown to refuse it
		// afterwards.
		String appSid = AppManager.getInstance().getUser2().getSid();
		settings.findViewById(R.id.setting_button_loginout).performClick();
		follow(settings, LoginActivity.class);
		assertEquals("Logged out", toast());
		assertTrue(SpUtil.getInstance().getBoolean("logout"));
		// After logout the server rejects the old session with its log-in error message.
		assertEquals("Please log in first", apiError(appSid, "/api/users/profile", ""));
	}

	@Test
	public void changePasswordChecksEachField() throws Exception {
		UserAccountActivity account = account(user("Ann", 0));
		// Each case holds old password, new password, confirmation, and the name of the string
		// resource the toast must show: "abc" is too short, and "abcdefghik" differs from
		// "abcdefghij" in its last character.
		String[][] cases = {{"", "", "", "toast_user_account_oldpass_null"}, {PW, "", "", "toast_user_account_newpass_null"},
				{PW, "abc", "abc", "txt_password_tip"}, {PW, "abcdefghij", "", "toast_user_account_confirm_null"},
				{PW, "abcdefghij", "abcdefghik", "toast_user_account_tip_no"}};
		for (String[] c : cases) {
			fillPasswords(account, c[0], c[1], c[2]);
			account.findViewById(R.id.btn_top_right).performClick();
			// The expected message is looked up by resource name, so the table stays plain
			// strings.
			int id = account.getResources().getIdentifier(c[3], "string", account.getPackageName());
			assertEquals(account.getString(id), toast());
		}
		// The new password takes only lower-case letters and digits, typed one at a time.
		EditText pw = account.findViewById(R.id.usercenter_settingaccount_xinpw);
		pw.setText("");
		// Appending one character at a time runs the input filter on each: "N" and the space are
		// dropped and "e","w","p","w","9" remain, giving "ewpw9".
		for (char ch : "New pw9".toCharArray()) pw.append(String.valueOf(ch));
		assertEquals("ewpw9", pw.getText().toString());
		// None of the rejected cases may close the account screen.
		assertFalse(account.isFinishing());
	}

	@Test
	public void changePasswordStoresTheNewSidAndRefusesAWrongOldOne() throws Exception {
		U ann = user("Ann", 0);
		UserAccountActivity account = account(ann);
		// A wrong old password first: the server's refusal text reaches the user as a toast.
		fillPasswords(account, "wrong1", "newpass9", "newpass9");
		account.findViewById(R.id.btn_top_right).performClick();
		waitFor(() -> "The old password is wrong".equals(toast()));
		fillPasswords(account, PW, "newpass9", "newpass9");
		account.findViewById(R.id.btn_top_right).performClick();
		waitFor(account::isFinishing);
		assertEquals("Password changed", toast());
		// After the change the app holds a new session id, which must still resolve to Ann's
		// profile.
		String appSid = AppManager.getInstance().getUser2().getSid();
		assertEquals(ann.id, api(appSid, "/api/users/profile", "").get("id").getAsString());
		// The old password no longer logs in, while the next line logs in with the new one.
		assertEquals("Wrong password", apiError("", "/api/users/login", "login_name=" + ann.login + "&password=" + PW));
		api("", "/api/users/login", "login_name=" + ann.login + "&password=newpass9");
	}

	@Test
	public void feedbackIsSentAndABlankOneRefused() throws Exception {
		U ann = user("Ann", 0);
		UserSettingActivity settings = settings(ann);
		settings.findViewById(R.id.setting_layout_yijian).performClick();
		UserSettingFeedbackActivity feedback = follow(settings, UserSettingFeedbackActivity.class);
		EditText content = feedback.findViewById(R.id.edt_usersetting_feedback_context);
		// Whitespace alone counts as blank: the failure toast shows and the screen stays open.
		content.setText("   ");
		feedback.findViewById(R.id.btn_usersetting_feedback_commit).performClick();
		waitFor(() -> feedback.getString(R.string.string_user_post_fail).equals(toast()));
		assertFalse(feedback.isFinishing());
		content.setText("Please add a dark theme");
		feedback.findViewById(R.id.btn_usersetting_feedback_commit).performClick();
		waitFor(feedback::isFinishing);
		assertEquals(feedback.getString(R.string.string_user_post_success), toast());
		// The server is shared by every test, so only the last stored suggestion is this test's.
		List<JsonObject> stored = SocialRoutes.of(server()).suggestions;
		JsonObject last = stored.get(stored.size() - 1);
		assertEquals(ann.id, last.get("user_id").getAsString());
		assertEquals("Please add a dark theme", last.get("content").getAsString());
	}

	@Test
	public void notificationSwitchesAreSavedOnBackAndUsed() throws Exception {
		U ann = user("Ann", 0);
		UserSettingActivity settings = settings(ann);
		settings.findViewById(R.id.setting_layout_messages).performClick();
		UserMessageActivity messages = follow(settings, UserMessageActivity.class);
		CompoundButton sound = messages.findViewById(R.id.settingmessage_switchbutton_sounds);
		CompoundButton visits = messages.findViewById(R.id.settingmessage_switchbutton_newfk);
		// Both switches start on once the current settings have loaded, so they are awaited before
		// toggling.
		waitFor(() -> sound.isChecked() && visits.isChecked());
		sound.performClick();
		visits.performClick();
		// Settings are sent when the screen is left with the back key, not on each toggle.
		messages.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(messages::isFinishing);
		JsonObject saved = api(sid(ann), "/api/users/notifies_setting", "");
		assertEquals(0, saved.get("sound").getAsInt());
		assertEquals(0, saved.get("new_visit").getAsInt());
		// Vibrate was not touched and so stays on at the server.
		assertEquals(1, saved.get("vibrate").getAsInt());
		// The same choices must also be written to the local system config that the push code
		// reads.
		SysConfigB stored = DaoManagerSys.Instance().getSysConfig();
		assertFalse(stored.isSound());
		assertTrue(stored.isVibrate() && stored.isMsg_tips());
		// A chat pushed while the app is in the background: the service hands it to MessagePresenter.
		MsgP chat = new MsgP();
		chat.model = "chat";
		chat.title = "Bob";
		chat.body = "Hello";
		new MessagePresenter().onMessage(chat);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> shown = shadowOf(nm).getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals("Hello", shown.get(0).tickerText.toString());
		// No sound is attached because sound was switched off, while vibration still runs because
		// vibrate is on.
		assertNull(shown.get(0).sound);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void languageKeepsTheCurrentOneAndRestartsAtMainWithAnother() throws Exception {
		UserSettingActivity settings = settings(user("Ann", 0));
		settings.findViewById(R.id.setting_layout_language).performClick();
		SettingLanguageActivity language = follow(settings, SettingLanguageActivity.class);
		ListView list = language.findViewById(R.id.lvi_setting_language);
		// populateItems lays out the rows so getChildAt can reach them.
		shadowOf(list).populateItems();
		assertEquals("English", text(list.getChildAt(2), R.id.txt_set_lang));
		// English at index 2 is the language already in use, so tapping it only shows a toast and
		// restarts nothing.
		shadowOf(list).performItemClick(2);
		assertEquals(language.getString(R.string.txt_this_lang), toast());
		assertEquals("French", text(list.getChildAt(5), R.id.txt_set_lang));
		// French at index 5 is a different language: the app restarts at MainActivity, closes this
		// screen, and stores and applies "fr".
		shadowOf(list).performItemClick(5);
		follow(language, MainActivity.class);
		assertTrue(language.isFinishing());
		assertEquals("fr", DaoManagerSys.Instance().getSysConfig().language_code);
		assertEquals("fr", language.getResources().getConfiguration().locale.getLanguage());
	}

	@Test
	public void reportFromDetailsNeedsAReasonThenIsStored() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// The helper makes Ann follow Bob and opens Bob's details from her likes list.
		DetailsActivity details = detailsFromMyLikes(ann, bob);
		details.findViewById(R.id.btn_top_right).performClick();
		// The top-right button opens a popup whose list holds the report action at index 0; the
		// null check covers the time before any popup exists.
		waitFor(() -> popup() != null && popup().isShowing());
		ListView actions = popup().getContentView().findViewById(R.id.lv_report_popwin);
		shadowOf(actions).populateItems();
		assertEquals("Report", shownTexts(actions.getChildAt(0)).get(0));
		shadowOf(actions).performItemClick(0);
		UserReportActivity report = follow(details, UserReportActivity.class);
		CheckBox second = report.findViewById(R.id.report_checkBox2);
		// The reasons come from the server, so the test waits until the second checkbox carries
		// its label.
		waitFor(() -> "Harassment or abuse".equals(second.getText().toString()));
		// Sending with no reason ticked is refused with a tip toast.
		report.findViewById(R.id.btn_report).performClick();
		assertEquals(report.getString(R.string.txt_repot_tip), toast());
		second.performClick();
		report.findViewById(R.id.btn_report).performClick();
		waitFor(report::isFinishing);
		assertEquals("Thank you, your report was received", toast());
		List<JsonObject> stored = SocialRoutes.of(server()).complaints;
		JsonObject last = stored.get(stored.size() - 1);
		// The four stored fields are joined with spaces so one assertion checks reporter, reported
		// user, reasons and feed id together.
		assertEquals(ann.id + " " + bob.id + " 12 0", last.get("reporter").getAsString() + " " + last.get("user_id").getAsString()
				+ " " + last.get("reasons").getAsString() + " " + last.get("feed_id").getAsString());
	}

	@Test
	public void coinsAndFeePagesComeFromTheServer() throws Exception {
		U ann = user("Ann", 0), bob = user("Bob", 1);
		// Ann follows Bob here, so the later call with an existing me tab finds exactly one row in
		// her likes.
		api(sid(ann), "/api/followers/follow", "user_id=" + bob.id);
		UserMainActivity me = meTab(ann);
		me.findViewById(R.id.layout_jinbi_item).performClick();
		WebActivity coins = follow(me, WebActivity.class);
		assertTrue(loadedUrl(coins).startsWith(server().baseUrl() + "/m/products?fee_type=money&"));
		// A new user's coin page reports zero coins.
		assertTrue(load(coins).contains("<p>Your coins: 0</p>"));
		// The page's JavaScript interface named "xapp" must be the very object the service
		// locator's view host returns as its input view.
		assertSame(ServiceLocator.getViewHost().getInputView(),
				shadowOf((WebView) coins.findViewById(R.id.cwebview_main)).getJavascriptInterface("xapp"));
		// This overload does not follow again; it relies on the follow made above.
		DetailsActivity details = detailsFromMyLikes(me, bob);
		details.findViewById(R.id.linear_details_sixin).performClick();
		WebActivity fee = follow(details, WebActivity.class);
		// The private-message button opens the VIP page as a gift, with Bob's id as
		// receiver_user_id.
		assertTrue(loadedUrl(fee).contains("/m/products?fee_type=vip&receiver_user_id=" + bob.id + "&"));
		assertTrue(load(fee).contains("<p>As a gift for Bob</p>"));
	}

	@Test
	public void webLoadErrorShowsNetworkErrorAndRefreshReloads() throws Exception {
		UserSettingActivity settings = settings(user("Ann", 0));
		settings.findViewById(R.id.setting_layout_about).performClick();
		WebActivity about = follow(settings, WebActivity.class);
		WebView view = about.findViewById(R.id.cwebview_main);
		// The engine finds no network.
		shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED", loadedUrl(about));
		assertTrue(about.findViewById(R.id.network_error).isShown());
		assertFalse(about.findViewById(R.id.widget_web).isShown());
		about.findViewById(R.id.btn_network_error).performClick();
		// Refresh must call reload exactly once and hide the error at once; the page shows again
		// only after load completes.
		assertEquals(1, shadowOf(view).getReloadInvocations());
		assertFalse(about.findViewById(R.id.network_error).isShown());
		assertTrue(load(about).contains("<h1>About us</h1>"));
		assertTrue(about.findViewById(R.id.widget_web).isShown());
	}

	@Test
	public void paymentSuccessPageClosesWithResult100AndItsOpener() throws Exception {
		UserMainActivity me = meTab(user("Ann", 0));
		me.findViewById(R.id.lin_likemy_user).performClick();
		ConcernedActivity likes = follow(me, ConcernedActivity.class);
		likes.findViewById(R.id.btn_join_vip).performClick();
		// The intent is peeked before follow takes it off the queue, so it can be handed back with
		// the result below.
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		WebActivity vip = follow(likes, WebActivity.class);
		load(vip);
		WebView view = vip.findViewById(R.id.cwebview_main);
		// A paid order's page sends the browser on to payments/success.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server().baseUrl() + "/m/payments/success?payment_no=P1"));
		assertTrue(vip.isFinishing());
		assertEquals(100, shadowOf(vip).getResultCode());
		// Delivering that result to the who-likes-me screen must close it too.
		shadowOf(likes).receiveResult(opened, 100, null);
		assertTrue(likes.isFinishing());
	}

	@Test
	public void whoLikesMeWithoutNetworkSaysSo() throws Exception {
		U ann = user("Ann", 0);
		vip(ann);
		UserMainActivity me = meTab(ann);
		// The base URL is redirected to an address with nothing listening, so the list request
		// fails and the screen shows the request-failure toast while staying open.
		AppManager.getInstance().setBaseUrl("http://127.0.0.1:9"); // the server can't be reached
		me.findViewById(R.id.lin_likemy_user).performClick();
		ConcernedActivity likes = follow(me, ConcernedActivity.class);
		waitFor(() -> likes.getString(R.string.error_request_fail).equals(toast()));
		assertFalse(likes.isFinishing());
	}

	// ===================================== helpers =====================================

	/** Taps the "me" tab; Robolectric's TabHost starts no tab activity, so the test builds the tab's one. */
	private static UserMainActivity meTab(U u) throws Exception {
		return meTab(main(u));
	}

	private static UserMainActivity meTab(MainActivity main) {
		TabHost tabs = main.getTabHost();
		// Tab 4 is the me tab; its spec, tagged "4", holds the intent the real TabHost would
		// start.
		tabs.setCurrentTab(4);
		Intent intent = shadowOf(shadowOf(tabs).getSpecByTag("4")).getContentAsIntent();
		UserMainActivity me = Robolectric.buildActivity(UserMainActivity.class, intent).setup().get();
		// The user name is filled in once the profile request returns, so this waits for the
		// screen to be ready.
		waitFor(() -> !((TextView) me.findViewById(R.id.txt_user_name)).getText().toString().isEmpty());
		return me;
	}

	private static MainActivity main(U u) throws Exception {
		// logInAs is given the user's login and returns the MainActivity reached after logging in.
		return logInAs(u.login);
	}

	private static UserSettingActivity settings(U u) throws Exception {
		UserMainActivity me = meTab(u);
		me.findViewById(R.id.layout_setting_item).performClick();
		return follow(me, UserSettingActivity.class);
	}

	/** Robolectric's WebView loads nothing: the test plays the engine, fetching the page the widget asked for and calling its clients. */
	private static String load(WebActivity web) throws Exception {
		WebView view = web.findViewById(R.id.cwebview_main);
		String url = shadowOf(view).getLastLoadedUrl();
		// onPageStarted runs before the fetch and onPageFinished after the title, in the order a
		// real engine calls them.
		shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		String html;
		try (InputStream in = c.getInputStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Every page loaded this way needs a title element: without one both indexOf calls return
		// -1 and substring(6, -1) throws.
		String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
		shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
		shadowOf(view).getWebViewClient().onPageFinished(view, url);
		return html;
	}

	private static String loadedUrl(WebActivity web) {
		// This is only the URL the widget requested; nothing is fetched.
		return shadowOf((WebView) web.findViewById(R.id.cwebview_main)).getLastLoadedUrl();
	}

	/** Opens my likes and taps the row of `whom` (whom `me` follows). */
	private static DetailsActivity detailsFromMyLikes(U me, U whom) throws Exception {
		api(sid(me), "/api/followers/follow", "user_id=" + whom.id);
		return detailsFromMyLikes(meTab(me), whom);
	}

	private static DetailsActivity detailsFromMyLikes(UserMainActivity me, U whom) throws Exception {
		me.findViewById(R.id.lin_mylike_user).performClick();
		UserFavoriteActivity fav = follow(me, UserFavoriteActivity.class);
		PullToRefreshListView list = fav.findViewById(R.id.listview_concerned);
		// Exactly one liked user is expected, so row 0 must be whom.
		waitFor(() -> count(list) == 1);
		row(list, 0).performClick();
		DetailsActivity details = follow(fav, DetailsActivity.class);
		// The details title becomes the nickname once the profile loads, and the caller gets the
		// screen only then.
		waitFor(() -> whom.nickname.equals(text(details, R.id.txt_top_center)));
		return details;
	}

	private static PopupWindow popup() {
		// This is the most recent popup window the application created, or null if none was made.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static UserAccountActivity account(U u) throws Exception {
		UserSettingActivity settings = settings(u);
		settings.findViewById(R.id.setting_layout_account).performClick();
		return follow(settings, UserAccountActivity.class);
	}

	private static void fillPasswords(Activity account, String old, String pw, String confirm) {
		((EditText) account.findViewById(R.id.usercenter_settingaccount_yuanpw)).setText(old);
		((EditText) account.findViewById(R.id.usercenter_settingaccount_xinpw)).setText(pw);
		((EditText) account.findViewById(R.id.usercenter_settingaccount_confirm)).setText(confirm);
	}

	/** Whether `to` got the greeting chat from `from` (read from to's pushes). */
	private static boolean greeted(U from, U to) throws Exception {
		// The pushes are read with the recipient's own session; entries without a chat object are
		// skipped.
		for (JsonElement p : api(sid(to), "/api/push/sync", "").getAsJsonArray("pushes")) {
			JsonObject chat = p.getAsJsonObject().getAsJsonObject("chat");
			if (chat != null && from.id.equals(chat.get("sender_id").getAsString())) return true;
		}
		return false;
	}

	/** Drags the list up from its end, as a user pulls for the next page. */
	private static void pullUp(PullToRefreshListView ptr) {
		ListView lv = ptr.getRefreshableView();
		// Selecting the last item scrolls the list to its end, and idling the main looper lets the
		// layout settle before the drag.
		lv.setSelection(lv.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// The drag starts at the view's centre and moves up 400 dp in pixels, e.g. 400 × 1.5 = 600
		// px at density 1.5, in two moves 50 ms apart before the finger lifts.
		float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f, dy = 400 * ptr.getResources().getDisplayMetrics().density;
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - dy / 2, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - dy, 0));
	}

	/** The rows of a pull-to-refresh list (its loading header is a row of the ListView). */
	private static int count(PullToRefreshListView ptr) {
		ListView lv = ptr.getRefreshableView();
		// The header and footer rows are removed from the count, e.g. getCount 22 with one header
		// and one footer gives 20 items.
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** The list row of the adapter's item at index, laid out. */
	private static View row(PullToRefreshListView ptr, int index) {
		ListView lv = ptr.getRefreshableView();
		// Adapter index 0 sits after any header rows in the ListView, so the position is shifted
		// by their number.
		int position = index + lv.getHeaderViewsCount();
		// Selecting the position scrolls the row into view so populateItems creates a child for
		// it.
		lv.setSelection(position);
		shadowOf(lv).populateItems();
		for (int i = 0; i < lv.getChildCount(); i++) {
			// Children are reused views, so the match is made by adapter position, not by child
			// index; a row not laid out fails with an AssertionError.
			if (lv.getPositionForView(lv.getChildAt(i)) == position) return lv.getChildAt(i);
		}
		throw new AssertionError("row " + position + " not shown");
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static Intent nextStarted() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The assertion fails with "no screen opened" when the last click started nothing.
		assertNotNull("no screen opened", next);
		return next;
	}

	/** The next screen opened must be `cls`; returns the FeedState it was opened with. */
	private static FeedState opened(Class<?> cls) {
		Intent next = nextStarted();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		// The screen reads its state from the "param" extra, which must be a FeedState.
		return (FeedState) next.getSerializableExtra("param");
	}

	/**
	 * Every test user is registered with this password, and the password-change tests use it as
	 * the old one.
	 */
	private static final String PW = "secret1";

	/** A user registered on the server stand-in (one server serves every test: logins are unique). */
	private static class U {
		/**
		 * The id is the one newUser returns from registration; login and nickname are kept for
		 * logging in and for matching titles.
		 */
		final String id, login, nickname;

		U(String id, String login, String nickname) {
			this.id = id;
			this.login = login;
			this.nickname = nickname;
		}
	}

	private static U user(String nickname, int sex) throws Exception {
		// A lower-cased nickname plus System.nanoTime in base 36 makes each login unique on the
		// shared server, e.g. "ann." followed by base-36 digits and "@social.test".
		String login = nickname.toLowerCase() + "." + Long.toString(System.nanoTime(), 36) + "@social.test";
		return new U(newUser(login, PW, nickname, sex), login, nickname);
	}

	private static void vip(U u) {
		// Locking on the server object keeps this change in step with any other code that locks
		// the same server.
		synchronized (server()) {
			server().user(u.id).vip = true;
		}
	}

	/** Logs in through the API (another user's session, not the app's). */
	private static String sid(U u) {
		// The session comes from the base class's login by login name, so it never replaces the
		// app's own session.
		return sid(u.login);
	}
}
