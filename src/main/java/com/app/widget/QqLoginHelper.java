package com.app.widget;

import android.app.Activity;
import android.content.Intent;

import com.app.login.LoginRes;
import com.app.model.AppManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/**
 * QQ sign-in for the login screen, over the QQ connect SDK: starts the sign-in, hands the sign-in
 * screen's result back to the SDK, keeps the returned token and openid, and signs out.
 */
public class QqLoginHelper {

	private static QqLoginHelper instance = null;

	private Tencent tencent = null;

	public static QqLoginHelper getInstance() {
		if (instance == null) {
			instance = new QqLoginHelper();
		}
		return instance;
	}

	private Tencent getTencent() {
		if (tencent == null) {
			tencent = Tencent.createInstance(AppManager.getInstance().getContext()
					.getString(LoginRes.Strings.qq_app_id), AppManager.getInstance().getContext());
		}
		return tencent;
	}

	public void login(IUiListener listener) {
		Activity activity = AppManager.getInstance().getCurrentActivity();
		getTencent().login(activity, "all", listener);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
		Tencent.onActivityResultData(requestCode, resultCode, data, listener);
	}

	/** Keeps the token and openid of a finished sign-in. */
	public void initOpenidAndToken(JSONObject values) {
		getTencent().setAccessToken(values.optString("access_token"), values.optString("expires_in"));
		getTencent().setOpenId(values.optString("openid"));
	}

	public void clearToken() {
		getTencent().setAccessToken(null, null);
		getTencent().setOpenId(null);
	}

	public void logout() {
		getTencent().logout(AppManager.getInstance().getContext());
	}
}
