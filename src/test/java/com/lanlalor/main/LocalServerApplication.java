package com.lanlalor.main;

import android.support.v4.content.FileProvider;

import com.app.model.AppManager;
import com.app.model.dao.DatabaseHelperChat;
import com.lanlalor.stub.server.ApiServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * The app's own Application, started against the API server stand-in on this machine: the "surl"
 * setting, which the app reads first for its server address, points at the stand-in before the app
 * starts.
 */
public class LocalServerApplication extends LanlaLorApplication {

	private static ApiServer server;
	private static LocalServerApplication serverOwner;

	public static synchronized ApiServer server() {
		if (server == null) {
			try {
				server = ApiServer.start(Integer.getInteger("server.port", 0));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}

	/** The app's singletons and the local broadcast registry, which outlive one test's Application: each test starts the app anew. */
	private static final String[] SINGLETONS = {"com.app.model.AppManager", "com.app.core.MainController",
			"com.app.core.UserApiImpl", "com.app.core.ChatApi", "com.app.core.AdServiceImpl",
			"com.app.model.net.HTTPCaller", "com.app.msg.MessageManager", "com.app.service.ServiceController",
			"com.app.model.dao.DaoManagerSys", "com.app.model.dao.DaoManagerUser", "com.app.model.AppCache",
			"com.app.widget.DialogHelper", "com.app.msg.NotifyManager", "com.app.download.DownloadManager",
			"com.app.adwidget.ADPresenter", "android.support.v4.content.LocalBroadcastManager"};

	private static void resetSingletons() {
		for (String name : SINGLETONS) {
			try {
				Class<?> cls = Class.forName(name);
				for (Field field : cls.getDeclaredFields()) {
					if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
						field.setAccessible(true);
						Object old = field.get(null);
						if (old != null) {
							for (Field running : cls.getDeclaredFields()) {
								if (running.getName().equals("running") && running.getType() == boolean.class) {
									running.setAccessible(true);
									running.setBoolean(old, false);
								}
							}
						}
						field.set(null, null);
					}
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	@Override
	public void onCreate() {
		resetSingletons();
		try {
			// FileProvider keeps each authority's folders for the process; each test has folders of its own.
			Field folders = FileProvider.class.getDeclaredField("sCache");
			folders.setAccessible(true);
			((Map<?, ?>) folders.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		AppManager.lastBatchGreetTime = 0;
		DatabaseHelperChat.DATABASE_NAME = "";
		// Each test (a new Application) starts with a server of its own, holding only the users that
		// test makes; a restart of the app within a test keeps it.
		if (serverOwner != this && server != null) {
			server.stop();
			server = null;
		}
		serverOwner = this;
		getSharedPreferences("yf", MODE_PRIVATE).edit().putString("surl", server().baseUrl()).commit();
		super.onCreate();
	}
}
