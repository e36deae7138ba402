/*
 * Contract for the app's main controller, obtained through ServiceLocator.getViewHost, which
 * returns MainController's single instance. It groups access to the current Context and Activity,
 * page navigation, the user session and token, the InputView used for page actions, version checks
 * reported through DataCallback, app config, notifications, a key-value store, background and
 * download tasks, and UI lifecycle hooks.
 */
package com.app.config;

import android.app.Activity;
import android.content.Context;

import com.app.download.DownloadTask;
import com.app.model.AppConfig;
import com.app.model.TypedTask;
import com.app.model.message.BaseModel;
import com.app.model.protocol.SoftVersionP;

/**
 * AppHost — 应用主控制器接口
 */
public interface AppHost {
	// Context / Activity
	Context getContext();
	Activity getActivity();
	void finishActivity();

	// Navigation
	void openPage(Class<? extends Activity> activity, BaseModel model,
			boolean needLogin, int requestCode, boolean useAnimation);

	// User session
	TypedTask getUserProfile();
	boolean isLoggedIn();
	boolean isSessionValid();
	String getUserName();
	int getVersionCode();
	String getDeviceId();
	String getToken();
	void setToken(String token);
	void setLoggedIn(boolean status);
	void clearSession();
	void logout();

	// Input
	InputView getInputView();

	// Theme / Settings
	void setTheme(int themeId);

	// Version
	void checkVersion(DataCallback<SoftVersionP> callback);
	void fetchVersion(DataCallback<SoftVersionP> callback);

	// App config
	AppConfig getAppConfig();
	boolean isFirstLaunch();

	// Notification / Status
	void showNotification(Context context, int requestCode, String tag);
	void setNotifications(boolean status);
	void setStatus(int status);

	// Data operations
	<U> U getCachedValue(String key, boolean useSp);
	void putValue(String key, Object value);
	String getString(String key);
	void removeValue(String key);
	void removeCache(String key);

	// Tasks
	void runTask(TypedTask task);
	/**
	 * AdServiceImpl.downloadAd passes each resumable ad download here once the server has
	 * described the file.
	 */
	void addDownloadTask(DownloadTask task);

	// UI lifecycle
	void refresh();
	void dismissDialog();
	void onExit();
	void checkLoginStatus(DataCallback<Boolean> callback);
}
