// Stand-in for the Facebook SDK's AccessTokenTracker (com.facebook), a sign-in service that can't be had:
// the current token never changes (there is none), so the callback is never called.
package com.facebook;

public abstract class AccessTokenTracker {

	protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

	public void stopTracking() {
	}
}
