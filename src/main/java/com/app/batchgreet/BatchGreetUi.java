/*
 * Host screen callbacks that the batch greeting widget forwards to: toasts, moving to the main
 * screen, the success toast, and the Activity used to build grid cells.
 */
package com.app.batchgreet;

import android.app.Activity;

import com.app.ui.BaseView;

public abstract interface BatchGreetUi extends BaseView {
	public abstract void showToastss(String text);

	public abstract void toMain();

	public abstract void showBatchGreetToasts();

	public abstract Activity getActivity();
}
