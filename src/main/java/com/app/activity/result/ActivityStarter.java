/*
 * Abstracts launching an activity for a result under a request code.
 */
package com.app.activity.result;

import android.content.Intent;

public interface ActivityStarter {
	void startActivityForResult(Intent intent, int requestcode);
}
