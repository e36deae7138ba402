// Stand-in for the QQ connect SDK's Tencent (com.tencent.tauth), a sign-in service that can't be had: a
// sign-in never hands back a token; it ends at once in the listener's onError. For the app's QQ login
// helper (com.app.widget.QqLoginHelper).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {

	private String accessToken;
	private String openId;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	/** Returns -1: no QQ sign-in screen is started. */
	public int login(Activity activity, String scope, IUiListener listener) {
		listener.onError(new UiError(-1, "QQ sign-in is not available", null));
		return -1;
	}

	/** No QQ sign-in screen is ever started, so no activity result is QQ's. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void logout(Context context) {
		accessToken = null;
		openId = null;
	}
}
