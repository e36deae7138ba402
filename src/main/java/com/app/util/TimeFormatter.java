package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stands in for the app's missing utility class of the same name: times, screen units, the
 * package's own info, the network state and the APK installer.
 */
public class TimeFormatter {

	/** Pattern of format(long) and parse(String). */
	private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
	private static final long HOUR = 60 * 60 * 1000L;
	/** isDue: days that must pass after the stored time. */
	private static final int DUE_DAYS = 9;
	/** isRecent: a time younger than this is recent. */
	private static final long RECENT = 24 * HOUR;

	// ==================== screen units ====================

	/** dp to px at the screen's density, unrounded. */
	public static float dipToPx(Context context, float dip) {
		return dip * context.getResources().getDisplayMetrics().density;
	}

	// ==================== times ====================

	/** A time in ms as "yyyy-MM-dd HH:mm:ss", the text parse reads back. */
	public static String format(long millis) {
		return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date(millis));
	}

	/** The ms of a "yyyy-MM-dd HH:mm:ss" text written by format. */
	public static long parse(String text) throws ParseException {
		return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text).getTime();
	}

	/** True when at least nine days have passed from since to now (both in ms). */
	public static boolean isDue(long now, long since) {
		return now - since >= DUE_DAYS * 24 * HOUR;
	}

	/** True when the time in ms falls on today's date. */
	public static boolean isToday(long millis) {
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(millis);
		Calendar today = Calendar.getInstance();
		return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
				&& day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
	}

	/** True when the time in ms is less than a day old. */
	public static boolean isRecent(long millis) {
		long age = System.currentTimeMillis() - millis;
		return age >= 0 && age < RECENT;
	}

	/** Saves the time in ms (as format writes it) under "record_time". */
	public static void recordTime(long millis) {
		SpUtil.getInstance().putString("record_time", format(millis));
	}

	/**
	 * A list's time in seconds since 1970: "HH:mm" today, "MM-dd HH:mm" this year, else
	 * "yyyy-MM-dd HH:mm".
	 */
	public static String formatTime(long seconds) {
		long millis = seconds * 1000L;
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(millis);
		String pattern;
		if (isToday(millis)) {
			pattern = "HH:mm";
		} else if (day.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
			pattern = "MM-dd HH:mm";
		} else {
			pattern = "yyyy-MM-dd HH:mm";
		}
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	/** Seconds left as "5 s" or "2 min 5 s", with the given unit texts. */
	public static String formatRemainingTime(int seconds, String secondUnit, String minuteUnit) {
		if (seconds < 60) {
			return seconds + secondUnit;
		}
		int rest = seconds % 60;
		return (seconds / 60) + minuteUnit + (rest > 0 ? " " + rest + secondUnit : "");
	}

	/** Bytes per second as "512B/s", "12.5KB/s" or "1.2MB/s". */
	public static String formatSpeed(double bytesPerSecond) {
		if (bytesPerSecond < 1024) {
			return (long) bytesPerSecond + "B/s";
		}
		if (bytesPerSecond < 1024 * 1024) {
			return String.format(Locale.US, "%.1fKB/s", bytesPerSecond / 1024);
		}
		return String.format(Locale.US, "%.1fMB/s", bytesPerSecond / (1024 * 1024));
	}

	/** The device's time zone id, e.g. "Asia/Shanghai". */
	public static String getTimeZone() {
		return TimeZone.getDefault().getID();
	}

	// ==================== the package ====================

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/** The application's label. */
	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/** The manifest's versionName; "" when unknown. */
	public static String getVersionName(Context context) {
		PackageInfo info = packageInfo(context);
		return info != null && info.versionName != null ? info.versionName : "";
	}

	/** The manifest's versionCode; 0 when unknown. */
	@SuppressWarnings("deprecation")
	public static int getVersionCode(Context context) {
		PackageInfo info = packageInfo(context);
		return info != null ? info.versionCode : 0;
	}

	/** The channel packaged in the application's meta-data UMENG_CHANNEL; "" when none. */
	public static String getChannel(Context context) {
		return metaData(context, "UMENG_CHANNEL");
	}

	/** The server address set in the application's meta-data BASE_URL; "" when none. */
	public static String getLocalBaseUrl(Context context) {
		return metaData(context, "BASE_URL");
	}

	/** True for a non-empty http:// or https:// address with a host. */
	public static boolean isValidUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		Uri uri = Uri.parse(url.trim());
		return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
				&& !TextUtils.isEmpty(uri.getHost());
	}

	/** The system's user agent (http.agent); null leaves a WebView on its own default. */
	public static String getUserAgent() {
		return System.getProperty("http.agent");
	}

	/** Hands the APK at the path to the package installer. */
	public static void installApk(Context context, String path) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(apkUri(context, path), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(intent);
	}

	/** The file as the installer may read it: a content address of the manifest's FileProvider (a file address throws). */
	public static Uri apkUri(Context context, String path) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
	}

	// ==================== the network ====================

	/** True when a network is connected. */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** True when the connected network is wifi. */
	public static boolean isWifi(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** "wifi", "2g", "3g", "4g", "5g", "unknown" for another kind, "none" when not connected. */
	public static String getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		if (info == null || !info.isConnected()) {
			return "none";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return "unknown";
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2g";
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return "3g";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4g";
		case TelephonyManager.NETWORK_TYPE_NR:
			return "5g";
		default:
			return "unknown";
		}
	}

	// ==================== helpers ====================

	@SuppressWarnings("deprecation")
	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm != null ? cm.getActiveNetworkInfo() : null;
	}

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static String metaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle data = info.metaData;
			Object value = data != null ? data.get(key) : null;
			return value != null ? value.toString() : "";
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
