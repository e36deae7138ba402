// Stand-in for the Facebook SDK's AccessToken (com.facebook), a sign-in service that can't be had: the
// sign-in stand-in never hands back a token, so there is no current one.
package com.facebook;

public final class AccessToken {

	private final String token;
	private final String applicationId;
	private final String userId;

	public AccessToken(String token, String applicationId, String userId) {
		this.token = token;
		this.applicationId = applicationId;
		this.userId = userId;
	}

	public static AccessToken getCurrentAccessToken() {
		return null;
	}

	public String getToken() {
		return token;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getUserId() {
		return userId;
	}
}
