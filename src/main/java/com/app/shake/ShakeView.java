/*
 * Adds showing a found user, or reporting none, to shake outcomes.
 */
package com.app.shake;

import com.app.model.protocol.UsersP;

public interface ShakeView extends ShakeResultView {
	void showUser(UsersP usersP); 
	void onNoResult();
}
