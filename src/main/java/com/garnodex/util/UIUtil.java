package com.garnodex.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Dialogs of the card payment screens.
 */
public class UIUtil {

	/** A message with a title and an OK button that closes it. */
	public static void messageBox(Activity activity, String title, String message) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
