package com.garnodex.ui;

import android.content.Context;

/**
 * The payment screens' resources, looked up by name in the host app's resources, so they need no
 * R of their own. An unknown name gives 0.
 */
public class MResource {

	public static int getLayoutID(Context context, String name) {
		return getIdentifier(context, "layout", name);
	}

	public static int getStringID(Context context, String name) {
		return getIdentifier(context, "string", name);
	}

	/** A view id. */
	public static int getResID(Context context, String name) {
		return getIdentifier(context, "id", name);
	}

	private static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
