package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanlalor.main.activity.ConcernedActivity;
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.UserMainActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SocialJobsTest extends AppTestBase {

	@Test
	public void whoLikesMe() throws Exception {
		newUser("ann@example.org", "secret1", "Ann", 0);
		newUser("bob@example.org", "secret1", "Bob", 1);
		String bob = sid("bob@example.org", "secret1");
		api(bob, "/api/followers/follow", "user_id=" + server().user("10001").id);
		UserMainActivity me = meTab(logIn("ann@example.org", "secret1"));
		System.out.println("ME: " + texts(me.getWindow().getDecorView()));
		me.findViewById(R.id.lin_likemy_user).performClick();
		ConcernedActivity c = follow(me, ConcernedActivity.class);
		System.out.println("C: " + texts(c.getWindow().getDecorView()));
	}

	// ===================================== helpers =====================================

	private static UserMainActivity meTab(Activity main) {
		MainActivity m = (MainActivity) main;
		m.getTabWidget().getChildTabViewAt(4).performClick();
		UserMainActivity me = (UserMainActivity) m.getLocalActivityManager().getActivity("4");
		waitFor(() -> !((TextView) me.findViewById(R.id.txt_user_name)).getText().toString().isEmpty());
		return me;
	}

	/** Logs in through the API (another user's session, not the app's). */
	private static String sid(String login, String password) throws Exception {
		return api("", "/api/users/login", "login_name=" + login + "&password=" + password).get("sid").getAsString();
	}

	private static JsonObject api(String sid, String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path + "?sid=" + sid).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		try (InputStream in = c.getInputStream()) {
			JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			if (o.get("error").getAsInt() != 0) {
				throw new AssertionError(o.get("error_reason").getAsString());
			}
			return o;
		}
	}

	private static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (!v.isShown()) return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}
