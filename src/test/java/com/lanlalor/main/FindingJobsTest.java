package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalor.main.activity.MainActivity;

import org.junit.Test;

public class FindingJobsTest extends AppTestBase {

	static void dump(View v, String ind) {
		String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
		String id = "";
		try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
		System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == View.VISIBLE ? "" : " [hidden]") + t);
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}

	@Test
	public void explore() throws Exception {
		newUser("ann@example.org", "secret1", "Ann", 0);
		newUser("bob@example.org", "secret1", "Bob", 1);
		Activity next = logIn("ann@example.org", "secret1");
		MainActivity main = (MainActivity) next;
		waitFor(() -> true);
		Activity home = main.getCurrentActivity();
		System.out.println("HOME " + home);
		dump(home.getWindow().getDecorView(), "");
	}
}
