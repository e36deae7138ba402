/*
 * Reads and writes simple values in the private preferences file "yf". getInstance builds a new
 * object on each call. The constructor reassigns the static fields, so every instance uses the
 * most recently created prefs and editor.
 */
package com.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.model.AppManager;

public class SpUtil {
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;
	private static Context context;

	@SuppressLint("CommitPrefEdits")
	private SpUtil() {
		context = AppManager.getInstance().getContext();
		prefs = context.getSharedPreferences("yf",
				Context.MODE_PRIVATE);
		editor = prefs.edit();

	}

	public static SpUtil getInstance() {
		return new SpUtil();
	}

	public void putString(String key, String value) {
		if (editor != null) {
			editor.putString(key, value);
			// commit writes synchronously, so each put causes one disk write.
			editor.commit();
		}
	}

	public void putInt(String key, int value) {
		if (editor != null) {
			editor.putInt(key, value);
			editor.commit();
		}
	}

	public void putBoolean(String key, boolean value) {
		if (editor != null) {
			editor.putBoolean(key, value);
			editor.commit();
		}

	}

	/**
	 * Missing keys return null, 0 or false, the same values as keys stored with those values.
	 */
	public String getString(String key) {
		if (prefs != null) {
			return prefs.getString(key, null);
		}
		return null;
	}

	public int getInt(String key) {
		if (prefs != null) {
			return prefs.getInt(key, 0);
		}
		return 0;
	}

	public boolean getBoolean(String key) {
		if (prefs != null) {
			return prefs.getBoolean(key, false);
		}
		return false;
	}

}
