package com.lanlalor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.model.net.HTTPCaller;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.google.gson.JsonParser;
import com.lanlalor.main.activity.BatchGreetActivity;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SplashActivity;

import com.lanlalor.stub.server.ApiServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric against the API server stand-in; requests run on background threads
 * and answer on the main looper, so waits idle the looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public abstract class AppTestBase {

	/** Drops the requests still under way, so their answers don't reach the next test's app. */
	@After
	public void dropPendingRequests() throws Exception {
		java.lang.reflect.Field instance = HTTPCaller.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Object caller = instance.get(null);
		if (caller != null) {
			java.lang.reflect.Field client = HTTPCaller.class.getDeclaredField("client");
			client.setAccessible(true);
			((AsyncHttpClient) client.get(caller)).cancelAllRequests(true);
		}
	}

	protected static ApiServer server() {
		return LocalServerApplication.server();
	}

	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Registers a user on the server stand-in (test data, not through the app); returns its id. */
	protected static String newUser(String login, String password, String nickname, int sex) throws Exception {
		String form = "login_name=" + URLEncoder.encode(login, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
				+ "&nickname=" + URLEncoder.encode(nickname, "UTF-8") + "&sex=" + sex + "&birthday=1995-05-05";
		return call("/api/users/register", form).get("id").getAsString();
	}

	/** Starts the app and logs in through the login screen; returns the screen the app opens next. */
	protected static Activity logIn(String login, String password) throws Exception {
		LoginActivity activity = loginScreen();
		((EditText) activity.findViewById(R.id.edtTxt_username)).setText(login);
		((EditText) activity.findViewById(R.id.edtTxt_password)).setText(password);
		activity.findViewById(R.id.btn_login).performClick();
		return follow(activity, Activity.class);
	}

	/** Waits until the activity starts another screen and opens that one. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		Class<?> cls = Class.forName(next[0].getComponent().getClassName());
		if (!expected.isAssignableFrom(cls)) {
			throw new AssertionError("opened " + cls.getName() + ", expected " + expected.getName());
		}
		return (T) Robolectric.buildActivity(cls.asSubclass(Activity.class), next[0]).setup().get();
	}

	/** Opens tab `tag` of a TabActivity: Robolectric's TabHost keeps the tabs' specs without starting their
	 *  activities, so the tab's content intent is built here as the TabHost would (the user's tap on the tab). */
	protected static <T extends Activity> T openTab(android.app.TabActivity main, String tag, Class<T> expected) {
		main.getTabHost().setCurrentTabByTag(tag);
		Intent content = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		T tab = Robolectric.buildActivity(expected, content).setup().get();
		((org.robolectric.shadows.ShadowActivityGroup) org.robolectric.shadow.api.Shadow.extract(main)).setCurrentActivity(tab);
		return tab;
	}

	/** Starts the app and opens the login screen's own-account form. */
	protected static LoginActivity loginScreen() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		LoginActivity login = follow(splash, LoginActivity.class);
		login.findViewById(R.id.txt_this_login).performClick();
		return login;
	}

	/** Logs in and leaves the batch-greet screen, if shown, by its skip text; returns the main screen. */
	protected static MainActivity logInToMain(String login, String password) throws Exception {
		Activity next = logIn(login, password);
		if (next instanceof BatchGreetActivity) {
			next.findViewById(R.id.btn_top_right).performClick();
			return follow(next, MainActivity.class);
		}
		return (MainActivity) next;
	}

	/** Logs in with password secret1 and leaves the batch-greet screen, if shown, by back; returns the main screen. */
	protected static MainActivity logInAs(String login) throws Exception {
		Activity next = logIn(login, "secret1");
		if (next instanceof BatchGreetActivity) {
			next.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			return follow(next, MainActivity.class);
		}
		return (MainActivity) next;
	}

	/** A finger drag across the view: up (a pull for the next page) or down (a pull to reload). */
	protected static void drag(View v, boolean up) {
		long t = android.os.SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, from = up ? v.getHeight() - 5 : 5, to = up ? 5 : v.getHeight() - 5;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
	}

	/** Text of the latest toast (the app's custom toast views or a plain one); null when none was shown. */
	protected static String toast() {
		Toast t = ShadowToast.getLatestToast();
		if (t == null || t.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		TextView text = (TextView) t.getView().findViewById(R.id.txt_toast_message);
		// The greeting toast's layout has a single text without id.
		return (text != null ? text : (TextView) ((ViewGroup) t.getView()).getChildAt(0)).getText().toString();
	}

	/** Types text into the edit field id. */
	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The text of view id of the dialog. */
	protected static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** The text of view id below v. */
	protected static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The first view of that type in v's tree, v included; null when none. */
	protected static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Every TextView's text in v's tree, empty ones included, whatever their visibility. */
	protected static List<String> allTexts(View v) {
		List<String> out = new ArrayList<>();
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(allTexts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/** The non-empty texts in v's tree, skipping views that are not VISIBLE (works on rows that no window holds). */
	protected static List<String> visibleTexts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE) return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** The non-empty texts in v's tree that are shown on screen. */
	protected static List<String> shownTexts(View v) {
		List<String> out = new ArrayList<>();
		if (!v.isShown()) return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** Sends form to the server stand-in at path (a GET when form is null); asserts error 0 and returns the answer. */
	protected static JsonObject call(String path, String form) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
			if (form != null) {
				c.setDoOutput(true);
				c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = c.getInputStream()) {
				JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
				if (o.get("error").getAsInt() != 0) {
					throw new AssertionError(o.get("error_reason").getAsString());
				}
				return o;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** {@link #call} as the user of session sid. */
	protected static JsonObject api(String sid, String path, String form) {
		return call(path + (path.contains("?") ? "&" : "?") + "sid=" + sid, form);
	}

	/** The server's refusal reason for that call; fails when the server accepts it. */
	protected static String apiError(String sid, String path, String form) {
		try {
			api(sid, path, form);
		} catch (AssertionError refused) {
			return refused.getMessage();
		}
		throw new AssertionError("the server accepted " + path);
	}

	/** Logs in through the API with password secret1; returns the session id. */
	protected static String sid(String login) {
		return api("", "/api/users/login", "login_name=" + login + "&password=secret1").get("sid").getAsString();
	}

	/** The bytes at url. */
	protected static byte[] download(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}
}
