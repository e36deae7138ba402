package com.app.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stands in for the app framework's toast helper (missing from the tree): one toast at a time, a
 * new one replaces the one still showing.
 */
public class ToastManager {
	private static ToastManager instance;
	private Toast toast;

	public static synchronized ToastManager getInstance() {
		if (instance == null) {
			instance = new ToastManager();
		}
		return instance;
	}

	public void showToast(Context context, int msgResId) {
		showToast(context, context.getString(msgResId));
	}

	public void showToast(Context context, String msg) {
		show(Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT));
	}

	public void showToast(Context context, String msg, int layoutId, int textId) {
		showToast(context, msg, layoutId, textId, Gravity.CENTER, -1, -1);
	}

	/**
	 * Shows msg in the text view textId of the layout layoutId, placed by gravity. bgColor and
	 * txtColor are color resources; -1 keeps the layout's own.
	 */
	public void showToast(Context context, String msg, int layoutId, int textId, int gravity,
			int bgColor, int txtColor) {
		View view = LayoutInflater.from(context).inflate(layoutId, null);
		TextView text = (TextView) view.findViewById(textId);
		text.setText(msg);
		if (bgColor != -1) {
			view.setBackgroundColor(context.getResources().getColor(bgColor));
		}
		if (txtColor != -1) {
			text.setTextColor(context.getResources().getColor(txtColor));
		}
		Toast custom = new Toast(context.getApplicationContext());
		custom.setView(view);
		custom.setGravity(gravity, 0, 0);
		custom.setDuration(Toast.LENGTH_SHORT);
		show(custom);
	}

	private void show(Toast next) {
		if (toast != null) {
			toast.cancel();
		}
		toast = next;
		toast.show();
	}
}
