/*
 * Thin wrapper over android.util.Log. It drops all output while enabled is false and uses a
 * default tag when none is given.
 */
package com.app.util;

import android.util.Log;

public class Logger {
	/**
	 * Public and changeable at run time; setting it to false silences every method here.
	 */
	static public boolean enabled = true;

	static public void info(String msg) {
		Logger.info(null, msg);
	}

	static public void info(String tag, String msg) {
		if (!enabled) {
			return;
		}
		// A null or empty tag falls back to "LoggerXXX", the rule every method here follows.
		if (tag == null || tag.length() == 0)
			Log.i("LoggerXXX", msg);
		else
			Log.i(tag, msg);
	}

	static public void warn(String tag, String msg) {
		if (!enabled) {
			return;
		}
		if (tag == null || tag.length() == 0)
			Log.w("LoggerXXX", msg);
		else
			Log.w(tag, msg);
	}

	static public void verbose(String tag, String msg) {
		if (!enabled) {
			return;
		}
		if (tag == null || tag.length() == 0)
			Log.v("LoggerXXX", msg);
		else
			Log.v(tag, msg);
	}

	static public void error(String msg) {
		Logger.error(null, msg);
	}

	static public void error(String tag, String msg) {
		// Only this overload also skips null messages.
		if (enabled && msg != null) {
			if (tag == null || tag.length() == 0)
				Log.e("LoggerXXX", msg);
			else
				Log.e(tag, msg);
		}
	}

	/**
	 * Passes the throwable to Log.e so its stack trace is logged as well.
	 */
	static public void error(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}
		if (tag == null || tag.length() == 0)
			Log.e("LoggerXXX", msg, t);
		else
			Log.e(tag, msg, t);
	}

	static public void debug(String msg) {
		Logger.debug(null, msg);
	}

	static public void debug(String tag, String msg) {
		if (!enabled) {
			return;
		}
		if (tag == null || tag.length() == 0)
			Log.d("LoggerXXX", msg);
		else
			Log.d(tag, msg);
	}

}
