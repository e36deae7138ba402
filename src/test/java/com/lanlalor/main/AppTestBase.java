package com.lanlalor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.widget.EditText;

import com.app.model.net.HTTPCaller;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.google.gson.JsonParser;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SplashActivity;

import com.lanlalor.stub.server.ApiServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
		HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/api/users/register").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		try (InputStream in = c.getInputStream()) {
			JsonObject user = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			if (user.get("error").getAsInt() != 0) {
				throw new AssertionError(user.get("error_reason").getAsString());
			}
			return user.get("id").getAsString();
		}
	}

	/** Starts the app and logs in through the login screen; returns the screen the app opens next. */
	protected static Activity logIn(String login, String password) throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		LoginActivity activity = follow(splash, LoginActivity.class);
		activity.findViewById(R.id.txt_this_login).performClick();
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
}
