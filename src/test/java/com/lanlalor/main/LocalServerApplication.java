package com.lanlalor.main;

import com.lanlalor.stub.server.ApiServer;

import java.io.IOException;

/**
 * The app's own Application, started against the API server stand-in on this machine: the "surl"
 * setting, which the app reads first for its server address, points at the stand-in before the app
 * starts.
 */
public class LocalServerApplication extends LanlaLorApplication {

	private static ApiServer server;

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

	@Override
	public void onCreate() {
		getSharedPreferences("yf", MODE_PRIVATE).edit().putString("surl", server().baseUrl()).commit();
		super.onCreate();
	}
}
