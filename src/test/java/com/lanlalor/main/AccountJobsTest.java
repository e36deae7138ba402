package com.lanlalor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanlalor.main.activity.MainActivity;

import org.junit.Test;

public class AccountJobsTest extends AppTestBase {

	@Test
	public void logInWithAccountOpensMain() throws Exception {
		newUser("ann@example.org", "secret1", "Ann", 0);
		Activity next = logIn("ann@example.org", "secret1");
		assertTrue(next instanceof MainActivity);
	}
}
