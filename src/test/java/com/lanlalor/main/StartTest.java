/*
 * Tests the app's start: once the phone-state permission is granted, the splash screen closes and
 * opens login with its login widget. When the permission is refused, the splash screen shows a tip
 * dialog whose OK button closes it and starts the system permission request, and nothing else is
 * started.
 */
package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.app.login.LoginWidget;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

	@Test
	public void newUserReachesLoginScreenAfterSplash() throws Exception {
		// Granting before the splash is built keeps it from asking, so it goes straight on to
		// login.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		LoginActivity login = follow(splash, LoginActivity.class);
		assertTrue(splash.isFinishing());
		LoginWidget widget = (LoginWidget) login.findViewById(R.id.widget_login);
		assertNotNull(widget.findViewById(R.id.btn_login));
	}

	@Test
	public void refusedPhonePermissionShowsTipThenClosesSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Without a grant the splash asks at once, and phone state must be the first permission
		// requested.
		String[] asked = Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
		// The refusal is delivered by hand, as the system would after the user denies.
		splash.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip.isShowing());
		tip.findViewById(R.id.btn_ok_withdrawals).performClick();
		assertTrue(splash.isFinishing());
		Intent prompt = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, prompt.getAction());
		// The permission prompt must be the only activity started.
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
