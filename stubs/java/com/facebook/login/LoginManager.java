// Stand-in for the Facebook SDK's LoginManager (com.facebook.login), a sign-in service that can't be had:
// a sign-in never hands back a token; it ends at once in the registered callback's onError.
package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

	private static final LoginManager instance = new LoginManager();

	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		if (callback != null)
			callback.onError(new FacebookException("Facebook sign-in is not available"));
	}

	/** There is never a signed-in Facebook user, so there is nothing to sign out. */
	public void logOut() {
	}
}
