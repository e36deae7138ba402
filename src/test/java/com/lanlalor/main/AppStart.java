/*
 * Walks the app from its launcher screen through up to ten screens that it opens by itself. For
 * each screen it prints the class and the shown texts, and saves a PNG under target/screens. Each
 * pass hands the screen to show. A TabActivity's current tab is then opened and pictured too. When
 * a login property is given, the login form is filled and submitted. Finally next supplies the
 * screen started meanwhile, and a null from next ends the run.
 */
package com.lanlalor.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the README's start command (not a test): starts the app from its launcher
 * activity against the API server stand-in, follows each screen the app opens, prints its class
 * and visible texts, and saves a PNG of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		System.out.println("API server stand-in: " + server().baseUrl());
		// Granted before the first screen is built, as loginScreen does for the tests.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		File dir = new File("target/screens");
		dir.mkdirs();
		// setup runs create, start and resume, so the window is laid out before show measures and
		// draws it.
		Activity activity = Robolectric.buildActivity(
				Class.forName("com.lanlalor.main.activity.SplashActivity").asSubclass(Activity.class)).setup().get();
		String login = System.getProperty("login");
		// n prefixes each picture, so files sort in the order the screens opened, e.g.
		// 03-LoginActivity.png; the cap of ten bounds the run even if screens keep starting
		// others.
		for (int n = 1; activity != null && n <= 10; n++) {
			show(activity, new File(dir, String.format("%02d-%s.png", n, activity.getClass().getSimpleName())));
			if (activity instanceof TabActivity) {
				// The host starts the current tab's screen inside the tabs (Robolectric's TabHost doesn't).
				TabActivity tabs = (TabActivity) activity;
				String tag = tabs.getTabHost().getCurrentTabTag();
				// The tab's class is read from its spec's content intent, so whatever tab is
				// current can be opened without naming its activity.
				Intent content = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
				Activity tab = openTab(tabs, tag, Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class));
				show(tab, new File(dir, String.format("%02d-%s-tab.png", n, tab.getClass().getSimpleName())));
			}
			if (login != null && activity instanceof LoginActivity) {
				// -Dlogin=... -Dpassword=...: the user is registered on the stand-in, then logs in on the screen.
				String password = System.getProperty("password", "secret1");
				// The nickname is the login up to its first @. newUser throws an AssertionError
				// when the server answers with a nonzero error, which ends the run.
				newUser(login, password, login.replaceAll("@.*", ""), 1);
				// Switches to the own-account form first, as loginScreen does, so the username and
				// password fields are the ones typed into.
				activity.findViewById(R.id.txt_this_login).performClick();
				type(activity, R.id.edtTxt_username, login);
				type(activity, R.id.edtTxt_password, password);
				activity.findViewById(R.id.btn_login).performClick();
			}
			activity = next();
		}
	}

	/**
	 * The one-element array carries the intent out of the lambda. waitFor idles the main looper
	 * for up to fifteen seconds, and its timeout is turned into null, meaning the app opened
	 * nothing more.
	 */
	private static Activity next() throws Exception {
		final Intent[] next = new Intent[1];
		try {
			waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		} catch (AssertionError timedOut) {
			return null;
		}
		Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, next[0]).setup().get();
	}

	private static void show(Activity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		System.out.println("Screen: " + activity.getClass().getName());
		System.out.println("  texts: " + texts);
		// Bitmap.createBitmap refuses a zero width or height, so a view not yet measured still
		// yields a 1x1 picture.
		int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  picture: " + png.getPath());
	}

	private static void collect(View view, List<String> texts) {
		// isShown also checks the ancestors, so a hidden branch is dropped whole; empty texts are
		// skipped below.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
