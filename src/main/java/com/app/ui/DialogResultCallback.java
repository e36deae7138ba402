package com.app.ui;

import android.app.Dialog;

/**
 * Stands in for the app framework's dialog callback (missing from the tree): which is the button
 * pressed, 0 for the positive one and 1 for the negative one.
 */
public interface DialogResultCallback {
	void onResult(Dialog dialog, int which);
}
