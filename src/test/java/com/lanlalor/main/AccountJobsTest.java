/*
 * Robolectric end-to-end tests of the account flows against a test server reached over HTTP. They
 * cover login, registration, password reset, avatar upload through the crop screen, batch
 * greeting, the main tab host, restarts from a saved session and the country picker. Each test
 * drives real activities by clicking views. Robolectric only records started activities and
 * services, so the tests build each recorded one themselves and feed results back with
 * receiveResult. Outcomes are checked on screen (toasts, ticked boxes, started intents) and on the
 * server through call, profile and recommended. One server serves every test, so login() makes
 * unique names, and AppManager's static batch-greet time is reset before each test and on every
 * simulated restart.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.CropActivity;
import com.app.activity.visitor.UserCountryStats;
import com.app.core.MainController;
import com.app.model.AppManager;
import com.app.model.dao.DaoManagerSys;
import com.app.model.protocol.UserDetailP;
import com.app.widget.ClipImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlalor.main.activity.BatchGreetActivity;
import com.lanlalor.main.activity.ForgotPassWordActivity;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.MessageActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.RegisterActivity;
import com.lanlalor.main.activity.SouyuanActivity;
import com.lanlalor.main.activity.SplashActivity;
import com.lanlalor.main.activity.UploadavatarActivity;
import com.lanlalor.main.activity.UserMainActivity;
import com.lanlalor.main.activity.UserSelectCountryActivity;
import com.lanlalor.main.activity.UserWriteFeedsActivity;
import com.lanlalor.main.activity.UsersFeedsActivity;
import com.lanlalor.main.activity.YuanFenActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountJobsTest extends AppTestBase {

	@Test
	public void logInWithAccountOpensMain() throws Exception {
		String ann = login("ann");
		// newUser returns the server id of the account it creates; that id is later compared with
		// the logged-in user's id.
		String id = newUser(ann, "secret1", "Ann", 0);
		// The expected screen depends on whether the server recommends at least six users: batch
		// greet if it does, main otherwise. This keeps the test valid whatever users earlier tests
		// left on the shared server.
		boolean six = recommended(ann, "secret1").size() >= 6;
		Activity next = logIn(ann, "secret1");
		assertEquals(six ? BatchGreetActivity.class : MainActivity.class, next.getClass());
		assertEquals(id, AppManager.getInstance().getUser2().id);
		assertEquals("Ann", AppManager.getInstance().getUser2().nickname);
		boolean saved = false;
		// Login must have stored this user in the local user table with a non-empty session id.
		for (UserDetailP u : DaoManagerSys.Instance().getUsers()) {
			saved |= u.id.equals(id) && !u.getSid().isEmpty();
		}
		assertTrue(saved);
	}

	@Test
	public void logInRefusesEmptyFieldsAndShowsServerReason() throws Exception {
		String ann = login("ann");
		newUser(ann, "secret1", "Ann", 0);
		LoginActivity login = loginScreen();
		// The checks come in order: an empty user name is reported first, and only once it is
		// filled is an empty password reported.
		login.findViewById(R.id.btn_login).performClick();
		assertEquals(login.getString(R.string.login_err_uid), toast());
		type(login, R.id.edtTxt_username, ann);
		login.findViewById(R.id.btn_login).performClick();
		assertEquals(login.getString(R.string.login_err_pwd), toast());
		type(login, R.id.edtTxt_password, "wrong");
		login.findViewById(R.id.btn_login).performClick();
		// A wrong password must show the server's reason and start no activity.
		waitFor(() -> "Wrong password".equals(toast()));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void registerShowsTheAssignedAccountAndOpensAvatarUpload() throws Exception {
		UploadavatarActivity upload = register("Bea", 0, 1990, 2, 4);
		// The account and numeric password assigned at registration are read from the toast. They
		// are then used for a direct API login, which proves they work.
		Matcher m = Pattern.compile("account is (\\S+), password (\\d+)").matcher(registerToast());
		assertTrue(m.find());
		JsonObject user = call("/api/users/login", "login_name=" + m.group(1) + "&password=" + m.group(2));
		assertEquals(0, user.get("error").getAsInt());
		assertEquals("Bea", user.get("nickname").getAsString());
		assertEquals(0, user.get("sex").getAsInt());
		// DatePicker months are zero-based, so the month 2 passed to register is March: 1990, 2, 4
		// becomes 1990-03-04.
		assertEquals("1990-03-04", user.get("birthday").getAsString());
		assertEquals(user.get("id").getAsString(), AppManager.getInstance().getUser2().id);
		assertFalse(upload.isFinishing());
	}

	@Test
	public void registerWithoutNicknameShowsServerReason() throws Exception {
		LoginActivity login = loginScreen();
		login.findViewById(R.id.btn_main_regist).performClick();
		RegisterActivity reg = follow(login, RegisterActivity.class);
		reg.findViewById(R.id.btn_register).performClick();
		// A blank nickname is answered with the server's reason, and no screen opens.
		waitFor(() -> "Please enter a nickname".equals(toast()));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void resetPasswordChecksEmailThenShowsServerAnswer() throws Exception {
		String ann = login("ann");
		newUser(ann, "secret1", "Ann", 0);
		LoginActivity login = loginScreen();
		login.findViewById(R.id.txt_login_forgotpassword).performClick();
		ForgotPassWordActivity forgot = follow(login, ForgotPassWordActivity.class);
		forgot.findViewById(R.id.btn_password_submit).performClick();
		// An empty field is refused with number_empty. An unknown address and then a registered
		// login name each get a different server answer.
		assertEquals(forgot.getString(R.string.number_empty), toast());
		type(forgot, R.id.et_input_email, "nobody@example.org");
		forgot.findViewById(R.id.btn_password_submit).performClick();
		waitFor(() -> "No account is registered as nobody@example.org".equals(toast()));
		type(forgot, R.id.et_input_email, ann);
		forgot.findViewById(R.id.btn_password_submit).performClick();
		waitFor(() -> ("A password reset mail was sent to " + ann).equals(toast()));
	}

	@Test
	public void photoIsCroppedAndUploadedAsAvatar() throws Exception {
		UploadavatarActivity upload = register("Cat", 1, 1992, 5, 6);
		upload.findViewById(R.id.btn_take_photo).performClick();
		Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera's answer is supplied as a 200x150 bitmap in the data extra.
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888));
		shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, photo);

		Intent cropIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The crop screen is built from the recorded intent and allowed to load its image. It is
		// then confirmed with the top right button, and its result intent is handed back to the
		// upload screen.
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
		ClipImageView clip = (ClipImageView) crop.findViewById(R.id.src_pic);
		waitFor(() -> clip.getDrawable() != null);
		crop.findViewById(R.id.btn_top_right).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		shadowOf(upload).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

		follow(upload, BatchGreetActivity.class);
		assertEquals("Avatar uploaded, waiting for review", toast());
		String url = profile(AppManager.getInstance().getUser2().id).get("avatar_url").getAsString();
		// After the upload, the profile's avatar_url must point under the server's /uploads/ path.
		assertTrue(url.startsWith(server().baseUrl() + "/uploads/"));
	}

	@Test
	public void albumPickLeftAtTheCropScreenUploadsNothing() throws Exception {
		UploadavatarActivity upload = register("Eve", 0, 1991, 7, 8);
		upload.findViewById(R.id.img_upload_avatar_center).performClick();
		// Item 1 of the avatar dialog must start an ACTION_GET_CONTENT pick.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
		// An 80x60 PNG is written to the cache dir and returned to the upload screen as a file
		// Uri, as an album pick would return it.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent cropIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
		// The crop screen is left with its top left button, which finishes it. Its result,
		// whatever code it set, goes back to the upload screen. Idling the main looper runs any
		// posted work before the checks that nothing started and the avatar is still empty.
		crop.findViewById(R.id.btn_top_left).performClick();
		assertTrue(crop.isFinishing());
		shadowOf(upload).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("", profile(AppManager.getInstance().getUser2().id).get("avatar_url").getAsString());
	}

	@Test
	public void skippingTheAvatarGoesToBatchGreet() throws Exception {
		newUser(login("amy"), "pw1", "Amy", 0);
		newUser(login("ivy"), "pw2", "Ivy", 0);
		// Month 0 is January in DatePicker terms.
		UploadavatarActivity upload = register("Dan", 1, 1990, 0, 1);
		upload.findViewById(R.id.txt_tiaoguo_uoload).performClick();
		BatchGreetActivity greet = follow(upload, BatchGreetActivity.class);
		assertTrue(upload.isFinishing());
		assertEquals("", profile(AppManager.getInstance().getUser2().id).get("avatar_url").getAsString());
		// With two users to greet, the last ticked one stays ticked.
		GridView grid = (GridView) greet.findViewById(R.id.gridview_wdiget_batch_greet);
		waitFor(() -> grid.getChildCount() == 2);
		// The boxes start ticked. The first click unticks user 0; the second tries to untick the
		// last ticked user and is refused with the toast.
		grid.getChildAt(0).performClick();
		grid.getChildAt(1).performClick();
		assertTrue(check(grid, 1).isChecked());
		assertEquals(greet.getString(R.string.batch_greet_must_one_male), toast());
	}

	@Test
	public void batchGreetSendsToTheTickedUsers() throws Exception {
		sevenOthers();
		String me = login("me");
		String myId = newUser(me, "secret1", "Me", 0);
		// The indexes into shown assume the grid lists users in the order recommend_user returned
		// them.
		List<String> shown = recommended(me, "secret1");
		BatchGreetActivity greet = (BatchGreetActivity) logIn(me, "secret1");
		GridView grid = (GridView) greet.findViewById(R.id.gridview_wdiget_batch_greet);
		waitFor(() -> grid.getChildCount() == 6);
		for (int i = 0; i < 6; i++) {
			assertTrue(check(grid, i).isChecked());
		}
		for (int i = 0; i < 5; i++) {
			grid.getChildAt(i).performClick();
			assertFalse(check(grid, i).isChecked());
		}
		// With five boxes unticked, tapping the sixth is refused and it stays ticked. Ticking user
		// 0 again leaves users 0 and 5 to greet.
		grid.getChildAt(5).performClick();
		assertTrue(check(grid, 5).isChecked());
		assertEquals(greet.getString(R.string.batch_greet_must_one_male), toast());
		grid.getChildAt(0).performClick();
		greet.findViewById(R.id.btn_widget_batch_greet_submit).performClick();
		follow(greet, MainActivity.class);
		// The test waits for the greet to user 5 to reach the server, then requires user 0 to be
		// greeted and users 1 to 4 not.
		waitFor(() -> server().greetedToday(myId, shown.get(5)));
		assertTrue(server().greetedToday(myId, shown.get(0)));
		for (int i = 1; i < 5; i++) {
			assertFalse(server().greetedToday(myId, shown.get(i)));
		}
	}

	@Test
	public void batchGreetSkipAndBackGoToMainGreetingNobody() throws Exception {
		sevenOthers();
		String me = login("me");
		String myId = newUser(me, "secret1", "Me", 0);
		List<String> shown = recommended(me, "secret1");
		BatchGreetActivity greet = (BatchGreetActivity) logIn(me, "secret1");
		// The top right button skips to main. A new batch greet screen is then left with the back
		// key, and neither way may send a greet.
		greet.findViewById(R.id.btn_top_right).performClick();
		follow(greet, MainActivity.class);
		assertTrue(greet.isFinishing());
		// Built without an intent, as a fresh screen after the first one was left.
		BatchGreetActivity again = Robolectric.buildActivity(BatchGreetActivity.class).setup().get();
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		follow(again, MainActivity.class);
		for (String id : shown) {
			assertFalse(server().greetedToday(myId, id));
		}
	}

	@Test
	public void mainShowsFiveTabsWriteFeedBadgeAndExitsOnSecondBack() throws Exception {
		String ann = login("ann");
		newUser(ann, "secret1", "Ann", 0);
		MainActivity main = logInToMain(ann, "secret1");
		ShadowTabHost tabs = shadowOf(main.getTabHost());
		Class<?>[] screens = {YuanFenActivity.class, UsersFeedsActivity.class, SouyuanActivity.class,
				MessageActivity.class, UserMainActivity.class};
		// Robolectric's TabHost keeps the specs; each tab's screen is started here as the host would
		for (int i = 4; i >= 0; i--) {
			// The tabs are started from last to first, each from its own content intent, which
			// must name the i-th screen class.
			Intent content = tab(tabs, i).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), content).setup();
		}
		// The main screen opens on tab 0, and the write-feed icon starts the writing screen.
		assertEquals(0, main.getTabHost().getCurrentTab());
		main.findViewById(R.id.imgbtn_tabIcon_writefeeds).performClick();
		assertEquals(UserWriteFeedsActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		int toasts = ShadowToast.shownToastCount();
		// The first back only shows the app_exit toast. The second shows no new toast and must
		// move the task of AppManager's current activity to the back.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.app_exit), toast());
		Activity current = AppManager.getInstance().getCurrentActivity();
		assertFalse(shadowOf(current).isTaskMovedToBack());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertTrue(shadowOf(current).isTaskMovedToBack());
	}

	@Test
	public void unreadGreetsShowOnTheMessageTabBadge() throws Exception {
		String ann = login("ann");
		String annId = newUser(ann, "secret1", "Ann", 0);
		greetAs("Bob", annId);
		MainActivity main = logInToMain(ann, "secret1");
		// Tab 3's indicator carries the unread count, and a greet sent before login shows as 1.
		TextView badge = (TextView) tab(shadowOf(main.getTabHost()), 3).getIndicatorAsView().findViewById(R.id.txt_msgCount);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		assertEquals("1", badge.getText().toString());
		// a greet while the main screen shows comes through the push channel of the app's service
		startServices();
		greetAs("Cid", annId);
		// Once the services run, a second greet must raise the badge to 2 while the screen stays
		// open.
		waitFor(() -> "2".contentEquals(badge.getText()));
	}

	@Test
	public void facebookAndQqSignInFailQuietlyOnTheLoginScreen() throws Exception {
		LoginActivity login = loginScreen();
		// After these three clicks and an idle looper, nothing may have started and no toast may
		// have shown. The third-party panel must stay visible and the login screen open.
		login.findViewById(R.id.lin_dating_back).performClick();
		login.findViewById(R.id.login_button).performClick();
		login.findViewById(R.id.btn_qq_login).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(View.VISIBLE, login.findViewById(R.id.rel_third_login).getVisibility());
		assertFalse(login.isFinishing());
	}

	@Test
	public void restartWithSavedSessionSkipsLogin() throws Exception {
		String ann = login("ann");
		String id = newUser(ann, "secret1", "Ann", 0);
		logInToMain(ann, "secret1");
		synchronized (server()) {
			// The change is made only on the server, so the restarted app can show Annie only by
			// fetching the user again.
			server().user(id).nickname = "Annie"; // changed on the server since the last start
		}
		restartApp();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash must go straight to main, without the login screen.
		follow(splash, MainActivity.class);
		assertEquals("Annie", AppManager.getInstance().getUser2().nickname);
	}

	@Test
	public void restartBeforeBatchGreetOpensBatchGreet() throws Exception {
		sevenOthers();
		String me = login("me");
		newUser(me, "secret1", "Me", 0);
		logIn(me, "secret1");
		// The user logged in with six users to recommend but never greeted, so after a restart the
		// splash must bring the batch greet screen back.
		restartApp();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		follow(splash, BatchGreetActivity.class);
	}

	@Test
	public void pickedCountryIsHandedBack() throws Exception {
		String ann = login("ann");
		newUser(ann, "secret1", "Ann", 0);
		logIn(ann, "secret1");
		// Gson's fromJson reads this relaxed JSON, with unquoted names and single quotes,
		// leniently.
		UserCountryStats stats = new Gson().fromJson("{fansCount:-1,countries:[{code:'1',name:'China'},"
				+ "{code:'2',name:'France'},{code:'3',name:'Japan'}]}", UserCountryStats.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSelectCountryActivity.class)
				.putExtra("country", stats);
		UserSelectCountryActivity pick = Robolectric.buildActivity(UserSelectCountryActivity.class, intent).setup().get();
		ListView list = (ListView) pick.findViewById(R.id.lvi_select_country);
		waitFor(() -> list.getChildCount() == 3);
		// Rows show the country names in the order given.
		assertEquals("France", allTexts(list.getChildAt(1)).get(0));
		// Picking row 1 must finish the screen and return France's code 2 under three extra names,
		// plus position 1.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(pick.isFinishing());
		Intent result = shadowOf(pick).getResultIntent();
		assertEquals("France", result.getStringExtra("countryName"));
		assertEquals("2", result.getStringExtra("express_country_id"));
		assertEquals("2", result.getStringExtra("code"));
		assertEquals(1, result.getIntExtra("country_position", -1));
	}

	// ------------------------------------------------------------------ helpers

	/** A login name no other test uses (one server serves every test class). */
	private static String login(String name) {
		// A System.nanoTime() suffix in base 36 keeps each call's name distinct as long as the
		// clock moves on between calls.
		return name + "." + Long.toString(System.nanoTime(), 36) + "@acct.test";
	}

	/** A new process starts with the app's statics as the class loader leaves them. */
	@Before
	public void freshProcess() {
		// Without this reset, a batch-greet time set by an earlier test in the same JVM would
		// carry over.
		AppManager.lastBatchGreetTime = 0;
	}

	/** Registers through the login screen's register button; returns the avatar screen it opens. */
	private static UploadavatarActivity register(String nickname, int sexPosition, int year, int month, int day)
			throws Exception {
		LoginActivity login = loginScreen();
		login.findViewById(R.id.btn_main_regist).performClick();
		RegisterActivity reg = follow(login, RegisterActivity.class);
		reg.findViewById(R.id.lin_sex_register).performClick();
		// The sex dialog lists two options; clicking one must pick it and close the dialog.
		Dialog sex = ShadowDialog.getLatestDialog();
		ListView options = (ListView) sex.findViewById(R.id.listview_item);
		// Waits for both option rows to be laid out before clicking one.
		waitFor(() -> options.getChildCount() == 2);
		options.performItemClick(options.getChildAt(sexPosition), sexPosition, sexPosition);
		assertFalse(sex.isShowing());
		reg.findViewById(R.id.lin_bir_register).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// The date picker dialog's DatePicker and its OK button are found by walking the dialog's
		// decor view.
		find(picker.getWindow().getDecorView(), DatePicker.class, null).updateDate(year, month, day);
		find(picker.getWindow().getDecorView(), Button.class, reg.getString(android.R.string.ok)).performClick();
		type(reg, R.id.edit_name_regist, nickname);
		reg.findViewById(R.id.btn_register).performClick();
		return follow(reg, UploadavatarActivity.class);
	}

	/** The toast the register screen shows once the new user is logged in, still showing. */
	private static String registerToast() {
		// Once MainController has the profile, registration has logged in. The latest toast must
		// then still be showing, so that the assigned account can be read from it.
		waitFor(() -> MainController.getInstance().getUserProfile() != null);
		assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
		return toast();
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View v, Class<T> type, String text) {
		// The search is depth-first over children in order, and the first match wins. A non-null
		// text requires T to be a TextView, as the cast shows, and is compared with contentEquals.
		if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
			return (T) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = find(((ViewGroup) v).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static ShadowTabHost.ShadowTabSpec tab(ShadowTabHost tabs, int i) {
		// Each tab is looked up by the tag that equals its index.
		return Shadow.extract(tabs.getSpecByTag(String.valueOf(i)));
	}

	private static CheckBox check(GridView grid, int i) {
		return (CheckBox) grid.getChildAt(i).findViewById(R.id.chb_widget_batch_greet_check);
	}

	/** Seven users of the other sex (test data), so that the server has six to recommend. */
	private static List<String> sevenOthers() throws Exception {
		List<String> ids = new ArrayList<>();
		for (int i = 1; i <= 7; i++) {
			ids.add(newUser(login("man" + i), "pw" + i, "Man " + i, 1));
		}
		return ids;
	}

	/** Creates the services that the app started (Robolectric only records them), as Android would. */
	private static void startServices() throws Exception {
		// Drains the recorded services, creating and starting each one by its class name with
		// flags 0 and start id 1.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
			Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i)
					.create().startCommand(0, 1);
		}
	}

	/** A new user of the other sex greets the user (through the server, as that user's app would). */
	private static void greetAs(String nickname, String userId) throws Exception {
		String login = login(nickname);
		newUser(login, "pw", nickname, 1);
		// The greeter's own API session sends the ring; error 0 means the server accepted it.
		String sid = call("/api/users/login", "login_name=" + login + "&password=pw").get("sid").getAsString();
		assertEquals(0, call("/api/chats/ring", "sid=" + sid + "&user_id=" + userId).get("error").getAsInt());
	}

	/** The ids that the server recommends to this user now (through its own session). */
	private static List<String> recommended(String login, String password) throws Exception {
		// A separate login gives this user a session of its own, and the ids keep the server's
		// order.
		String sid = call("/api/users/login", "login_name=" + login + "&password=" + password).get("sid").getAsString();
		List<String> ids = new ArrayList<>();
		JsonArray users = call("/api/users/recommend_user", "sid=" + sid).getAsJsonArray("users");
		for (JsonElement u : users) {
			ids.add(u.getAsJsonObject().get("id").getAsString());
		}
		return ids;
	}

	private static JsonObject profile(String id) throws Exception {
		// The id is URL-encoded into the query string, and no form is passed.
		return call("/api/users/profile?id=" + URLEncoder.encode(id, "UTF-8"), null);
	}

	/** A new start of the app's process: the Application starts again over the saved data. */
	private static void restartApp() {
		// Clears toasts, the static batch-greet time and recorded activity starts, then runs the
		// Application's onCreate again so that startup repeats over what was saved.
		ShadowToast.reset();
		AppManager.lastBatchGreetTime = 0;
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		RuntimeEnvironment.getApplication().onCreate();
	}
}
