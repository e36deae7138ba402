/*
 * Adds the app's common parameters to request URLs and form pairs and passes them to native code
 * loaded as "util". initNative must set the handle first. While the handle is 0, signUrl returns
 * "" and signForm leaves the list unchanged.
 */
package com.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.app.model.AppManager;

import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class NUtil {

	static {
		// Runs once, when the class is first loaded.
		try {
			System.loadLibrary("util");
		} catch (Exception e) {
		}
	}
	/**
	 * 0 means not initialized. init runs only while the handle is 0, so later calls reuse the
	 * first handle.
	 */
	private static int nativeHandle = 0;

	public static void initNative() {
		if (nativeHandle == 0) {
			nativeHandle = init(AppManager.getInstance().getContext());
		}
	}

	private static native int init(Context context);

	private static native String getData(Context context, int handle, String url);

	private static native void getData1(Context context, int handle, Object map);

	public static String signUrl(String _url) {

		// Also returns "" for an empty URL. Otherwise it adds "&" if a query already exists, or
		// "?" if not, then the encoded common parameters.
		if (0 != nativeHandle && !TextUtils.isEmpty(_url)) {
			if (_url.contains("?")) {
				_url += "&";
			} else {
				_url += "?";
			}
			// "+" encodes to "%2B", and encoding that again gives "%252B". Each "%2B" becomes
			// "%252B" before the native call and is changed back afterward. For example, "a=1%2B2"
			// enters as "a=1%252B2" and returns with "%2B".
			String encodeA = URLEncoder.encode("+");
			String encodeEx = URLEncoder.encode(encodeA);
			_url += AppManager.getInstance().encodeParams();
			if (_url.contains("%2B")) {
				_url = _url.replace("%2B", encodeEx);
			}
			try {
				_url = getData(AppManager.getInstance().getContext(),
						nativeHandle, _url);
			} catch (Exception e) {
				// If the native call throws, the URL with the parameters added but not signed is
				// returned.
				e.printStackTrace();
			}
			if (_url.contains(encodeEx)) {
				_url = _url.replace(encodeEx, "%2B");
			}
		} else {
			return "";
		}
		return _url;
	}

	/**
	 * Adds the common parameters to the caller's list in place, then passes that list to native
	 * code. Only a SecurityException from that call is caught.
	 */
	public static void signForm(List<BasicNameValuePair> pairs) {
		if (0 != nativeHandle) {
			pairs.addAll(AppManager.getInstance().getParams());
			try {
				getData1(AppManager.getInstance().getContext(), nativeHandle,
						pairs);
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
	}
}
