package com.lanlalor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanlalor.stub.server.ApiServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric against the API server stand-in; requests run on background threads
 * and answer on the main looper, so waits idle the looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApplication.class)
public abstract class AppTestBase {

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
}
