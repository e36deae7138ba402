package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lanlalor.main.activity.MainActivity;
import com.lanlalor.main.activity.R;
import com.lanlalor.main.activity.UserMainActivity;

import org.junit.Test;

public class ProfileJobsTest extends AppTestBase {

	@Test
	public void profileHome() throws Exception {
		newUser("pam@example.org", "secret1", "Pam", 0);
		MainActivity main = (MainActivity) logIn("pam@example.org", "secret1");
		main.getTabHost().getTabWidget().getChildAt(4).performClick();
		UserMainActivity me = (UserMainActivity) main.getLocalActivityManager().getActivity("4");
		waitFor(() -> "Pam".equals(((TextView) me.findViewById(R.id.txt_user_name)).getText().toString()));
	}
}
