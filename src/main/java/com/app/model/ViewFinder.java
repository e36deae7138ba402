package com.app.model;

import android.view.View;

/**
 * Stands in for the app's missing view lookup helper: findViewById typed to the caller's view.
 */
public class ViewFinder {

	/** The view with the id under parent, or null when the layout has none. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View parent, int id) {
		return (T) parent.findViewById(id);
	}
}
