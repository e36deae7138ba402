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
import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.MessageActivity;
import com.lanlalor.main.activity.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MessagingJobsTest extends AppTestBase {

	@Test
	public void conversationList() throws Exception {
		String ann = newUser("ann@example.org", "secret1", "Ann", 0);
		newUser("bob@example.org", "secret1", "Bob", 1);
		String bob = sid("bob@example.org", "secret1");
		api(bob, "/api/chats/send", "receiver_id=" + ann + "&type=text/plain&content=Hi+Ann");
		MessageActivity msg = messageTab(logIn("ann@example.org", "secret1"));
		idle(2000);
		System.out.println("MSG: " + texts(msg.getWindow().getDecorView()));
	}

	// ===================================== helpers =====================================

	private static MessageActivity messageTab(Activity main) {
		MainActivity m = (MainActivity) main;
		m.getTabWidget().getChildTabViewAt(3).performClick();
		MessageActivity tab = (MessageActivity) m.getLocalActivityManager().getActivity("3");
		return tab;
	}

	private static void idle(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			try { Thread.sleep(20); } catch (InterruptedException e) { }
		}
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
