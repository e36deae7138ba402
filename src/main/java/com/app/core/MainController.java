package com.app.core;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.app.config.AppHost;
import com.app.config.DataCallback;
import com.app.config.InputView;
import com.app.download.DownloadTask;
import com.app.model.AppConfig;
import com.app.model.AppManager;
import com.app.model.TypedTask;
import com.app.model.dao.DaoManagerUser;
import com.app.model.dao.bean.SysConfigB;
import com.app.model.message.BaseModel;
import com.app.model.net.HTTPCaller;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.SoftVersionP;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.app.widget.DialogHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's host: the current screen, navigation, the session bootstrap, the values screens hand
 * each other, the running start process, the app's broadcasts and its service.
 */
public class MainController implements AppHost {

	private static MainController instance = null;

	private final Map<String, Object> values = new HashMap<String, Object>();
	private TypedTask process = null;
	private boolean loggedIn = false;

	public static MainController getInstance() {
		if (instance == null) {
			instance = new MainController();
		}
		return instance;
	}

	@Override
	public Context getContext() {
		return AppManager.getInstance().getContext();
	}

	@Override
	public Activity getActivity() {
		return AppManager.getInstance().getCurrentActivity();
	}

	@Override
	public void finishActivity() {
		Activity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	@Override
	public void openPage(Class<? extends Activity> activity, BaseModel model, boolean needLogin,
			int requestCode, boolean useAnimation) {
		Activity current = getActivity();
		Context context = current != null ? current : getContext();
		Intent intent = new Intent(context, activity);
		if (model != null) {
			intent.putExtra("param", model);
		}
		if (current == null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else if (requestCode > -1) {
			current.startActivityForResult(intent, requestCode);
		} else {
			current.startActivity(intent);
		}
	}

	/** The process that the start or the login handed over (see runTask). */
	@Override
	public TypedTask getUserProfile() {
		return process;
	}

	/** Keeps the started process so the screens after it can reach it. */
	@Override
	public void runTask(TypedTask task) {
		process = task;
	}

	/** Whether the app's screens are in the foreground with a session (see setLoggedIn). */
	@Override
	public boolean isLoggedIn() {
		return loggedIn;
	}

	@Override
	public boolean isSessionValid() {
		return AppManager.getInstance().getUser2() != null
				&& !TextUtils.isEmpty(AppManager.getInstance().getUser2().getSid());
	}

	/** The action of the app's local refresh broadcast. */
	@Override
	public String getUserName() {
		return getContext().getPackageName() + ".action.refresh";
	}

	/** The unread message count: the current user's chat database keeps it. */
	@Override
	public int getVersionCode() {
		return DaoManagerUser.Instance().getUnreadCount();
	}

	/** The action of the local broadcast that changes the main screen's tab. */
	@Override
	public String getDeviceId() {
		return getContext().getPackageName() + ".action.tab";
	}

	@Override
	public String getToken() {
		return SpUtil.getInstance().getString("pay_sdk");
	}

	/** Remembers the payment route in use. */
	@Override
	public void setToken(String token) {
		SpUtil.getInstance().putString("pay_sdk", token);
	}

	@Override
	public void setLoggedIn(boolean status) {
		loggedIn = status;
	}

	@Override
	public void clearSession() {
		values.clear();
	}

	/** Connects the app's service (type 0): version, notification and foreground state. */
	@Override
	public void logout() {
		Class<?> service = getAppConfig().homeClass;
		if (service != null) {
			Intent intent = new Intent(getContext(), service);
			intent.putExtra("type", 0);
			getContext().startService(intent);
		}
	}

	@Override
	public InputView getInputView() {
		return getAppConfig().serviceConfig;
	}

	/** Forgets the screens of the previous session. */
	@Override
	public void setTheme(int themeId) {
		values.clear();
		process = null;
	}

	/** Asks the server for the newest version; a newer one opens the update dialog. */
	@Override
	public void checkVersion(final DataCallback<SoftVersionP> callback) {
		fetchVersion(new DataCallback<SoftVersionP>() {
			@Override
			public void dataCallback(SoftVersionP obj) {
				if (obj != null && obj.getError() == BaseProtocol.ErrorNone
						&& obj.getCode() > TimeFormatter.getVersionCode(getContext()) && getActivity() != null) {
					DialogHelper.getInstance().showUpdateDialog(MainController.this, obj);
				}
				if (callback != null) {
					callback.dataCallback(obj);
				}
			}
		});
	}

	@Override
	public void fetchVersion(DataCallback<SoftVersionP> callback) {
		String url = AppManager.getInstance().buildUrl("/api/soft_versions/check");
		HTTPCaller.Instance().get(SoftVersionP.class, "checkVersion", url,
				AppManager.getInstance().getHeaders(), callback);
	}

	@Override
	public AppConfig getAppConfig() {
		return AppManager.getInstance().getAppConfig();
	}

	/** True while a network is connected. */
	@Override
	public boolean isFirstLaunch() {
		ConnectivityManager manager = (ConnectivityManager) getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The app's ongoing notification, opening the launcher screen named by className. */
	@Override
	public void showNotification(Context context, int iconRes, String className) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String channel = context.getPackageName();
		manager.createNotificationChannel(new NotificationChannel(channel, getAppConfig().name,
				NotificationManager.IMPORTANCE_LOW));
		Intent intent = new Intent().setComponent(new ComponentName(context, className));
		PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, channel)
				.setSmallIcon(iconRes).setContentTitle(getAppConfig().name)
				.setContentIntent(pending).setOngoing(true).build();
		manager.notify(iconRes, notification);
	}

	/** Whether unread notices wait (the bell's red tip). */
	@Override
	public void setNotifications(boolean status) {
		values.put("notifications", status);
	}

	/** The unread message count, told to the main screen. */
	@Override
	public void setStatus(int status) {
		Intent intent = new Intent(getDeviceId());
		intent.putExtra("readMessageCount", Math.max(0, status));
		LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <U> U getCachedValue(String key, boolean useSp) {
		Object value = values.get(key);
		if (value == null && useSp) {
			value = SpUtil.getInstance().getString(key);
		}
		return (U) value;
	}

	@Override
	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	/** The full address of a server path. */
	@Override
	public String getString(String key) {
		return AppManager.getInstance().buildUrl(key);
	}

	@Override
	public void removeValue(String key) {
		SpUtil.getInstance().putString(key, "");
	}

	@Override
	public void removeCache(String key) {
		values.remove(key);
	}

	/** Hands the download to the app's service (type 2), which shows its progress and opens it. */
	@Override
	public void addDownloadTask(DownloadTask task) {
		Intent intent = new Intent(getContext(), getAppConfig().homeClass);
		intent.putExtra("type", 2);
		intent.putExtra("down", task);
		getContext().startService(intent);
	}

	/** Tells the open screens to reload their data. */
	@Override
	public void refresh() {
		LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(getUserName()));
	}

	@Override
	public void dismissDialog() {
		// No host dialog is open outside DialogHelper's own screens.
	}

	@Override
	public void onExit() {
		Activity activity = getActivity();
		if (activity != null) {
			activity.moveTaskToBack(true);
		}
	}

	/**
	 * The session bootstrap: a device without a session asks the server for one, keeps it in the
	 * system config and answers whether it got one.
	 */
	@Override
	public void checkLoginStatus(final DataCallback<Boolean> callback) {
		String url = AppManager.getInstance().buildUrl("/api/users/session");
		HTTPCaller.Instance().get(BaseProtocol.class, "session", url,
				AppManager.getInstance().getHeaders(), new DataCallback<BaseProtocol>() {
					@Override
					public void dataCallback(BaseProtocol obj) {
						boolean ok = obj != null && obj.getError() == BaseProtocol.ErrorNone
								&& !TextUtils.isEmpty(obj.getSid());
						if (ok) {
							SysConfigB config = AppManager.getInstance().getSysConfig2();
							config.sid = obj.getSid();
							AppManager.getInstance().saveSysConfig();
							AppManager.getInstance().setSid(obj.getSid());
						}
						callback.dataCallback(ok);
					}
				});
	}
}
