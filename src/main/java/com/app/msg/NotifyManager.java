/*
 * Singleton dispatcher whose handler requests notification groups from /api/notifies whenever it
 * receives message code 0. Its response handler parses the groups and shifts each group's expiry
 * from server time to device time. The handler is bound to the looper of the thread that first
 * calls getInstance.
 */
package com.app.msg;

import android.os.Handler;
import android.os.Message;

import com.app.model.AppManager;
import com.app.model.net.HTTPCaller;
import com.app.model.net.HttpResponseHandler;
import com.app.model.protocol.NotifiesP;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.util.Logger;
import com.google.gson.Gson;

import org.apache.http.Header;

/**
 * 外部公开单例
 */
public class NotifyManager extends MsgDispatcher {
	private static NotifyManager instance = null;
	private final int initialValue = 0;
	private Thread worker = null;
	private boolean running = false;
	/**
	 * Set by stop, and only while a worker thread is alive.
	 */
	private boolean stopped = false;
	private Handler handler = null;
	private Gson gson = null;

	private NotifyManager() {
		super();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == initialValue) {
					fetchNotifies();
				}
			}
		};
		gson = new Gson();
	}

	public static NotifyManager getInstance() {
		if (instance == null) {
			instance = new NotifyManager();
		}
		return instance;
	}

	/**
	 * 停止向服务器获作通知消息线程
	 */
	public void stop() {
		if (worker != null && worker.isAlive()) {
			synchronized (worker) {
				stopped = true;
			}
		}
	}

	/**
	 * 向服务器获取通知消息
	 */
	private void fetchNotifies() {	
		String url = AppManager.getInstance().buildUrl("/api/notifies");
		HTTPCaller.Instance().get(url, AppManager.getInstance().getHeaders(), responseHandler);
	}

	private HttpResponseHandler responseHandler = new HttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				String json = new String(responseBody, "utf-8");
				if (Logger.enabled) {
					Logger.info("Http", "notify " + statusCode + " " + json);
				}
				NotifiesP notifies = gson.fromJson(json, NotifiesP.class);
				if (notifies != null && notifies.getMessage_groups() != null) {
					long nowAt = 0;
					// The server clock is read from an x-now-at header, matched
					// case-insensitively; without a positive value the expiries stay as sent.
					if (headers != null && headers.length > 0) {
						for (int i = 0; i < headers.length; i++) {
							String name = headers[i].getName().trim().toLowerCase();
							if (name.equals("x-now-at")) {
								String value = headers[i].getValue().trim();
								nowAt = Long.parseLong(value);
								break;
							}
						}
					}
					// Both clocks are in seconds: with an x-now-at of 1000 and a device time of
					// 990, the interval is 10, so an expire_at of 1500 becomes 1490. A non-numeric
					// header or an unreadable body is caught below and only logged.
					if (nowAt > 0) {
						long now = System.currentTimeMillis() / 1000;
						long interval = nowAt - now;
						for (int i = 0; i < notifies.getMessage_groups().size(); i++) {
							NotifiesItemB nb = notifies.getMessage_groups().get(i);
							nb.setExpire_at(nb.getExpire_at() - interval);
						}
					}
				}
			} catch (Exception ex) {
				if (Logger.enabled) {
					ex.printStackTrace();
				}
			}
		}
	};
}
