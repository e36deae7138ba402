package com.lanlalor.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.app.login.LoginWidget;
import com.lanlalor.main.activity.LoginActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class StartTest extends AppTestBase {

	@Test
	public void newUserReachesLoginScreenAfterSplash() throws Exception {
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		LoginActivity login = follow(splash, LoginActivity.class);
		assertTrue(splash.isFinishing());
		LoginWidget widget = (LoginWidget) login.findViewById(R.id.widget_login);
		assertNotNull(widget.findViewById(R.id.btn_login));
	}
}
