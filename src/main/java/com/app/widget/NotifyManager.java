/*
 * Posts status-bar notifications for pushed messages and for download progress. Message
 * notifications reuse a rotating block of ids above baseId and share one custom layout. An
 * optional avatar may be loaded before posting, and sound and vibration require both the caller's
 * flag and the stored system config. Tapping one sends an in-app broadcast carrying the most
 * recent message. Download notifications are keyed by task id and built once. Each later call
 * refreshes their text and progress bar from the task. Message notifications are kept in
 * downloadNotifications and download notifications in notificationCache, and cancelAll clears only
 * the first map.
 */
package com.app.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.download.DownloadTask;
import com.app.model.AppManager;
import com.app.model.dao.bean.SysConfigB;
import com.app.model.protocol.MsgP;
import com.app.util.Logger;
import com.app.util.TimeFormatter;
import com.e.a.ResourceIds;

import java.util.HashMap;
import java.util.Iterator;

public class NotifyManager {
	/**
	 * Message ids start at baseId + 1; download notifications use task ids instead.
	 */
	public final int baseId = 10000;
	private SysConfigB config = null;
	private Context context = null;
	private NotificationManager notificationManager = null;
	/**
	 * Download notifications by task id, created lazily by ensureCaches.
	 */
	private HashMap<Integer, Notification> notificationCache = null;
	/**
	 * 推送通知列表
	 */
	private HashMap<Integer, Notification> downloadNotifications = null;
	/**
	 * The latest message passed to showMsgNotify. Every later click intent carries it, including
	 * intents of notifications posted through showNotify directly.
	 */
	private MsgP lastMsg = null;
	/**
	 * 限制状态栏显示条数
	 */
	private int maxCount = 0;
	/**
	 * 推送小图标
	 */
	private int icon = -1;
	/**
	 * Set from the host app config's maxRetry. When it is zero or more, it is used as the avatar
	 * resource and no image URL is loaded.
	 */
	private int defaultAvatarRes = -1;
	/**
	 * id
	 */
	private int notifyId = baseId;

	private Vibrator vibrator = null;

	/**
	 * Used with repeat index -1: wait 100 ms, vibrate 300 ms, no repeat.
	 */
	long[] vibratePattern = new long[] { 100L, 300L };

	public NotifyManager(Context context, int maxCount, int icon) {
		this.context = context.getApplicationContext();
		notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.config = AppManager.getInstance().getSysConfig2();
		this.maxCount = maxCount;
		this.icon = icon;
		this.defaultAvatarRes = ServiceLocator.getViewHost().getAppConfig().maxRetry;
		// If the vibrator can't be obtained it stays null, and applyNotify then falls back to the
		// notification's default vibration.
		try {
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
			vibrator = null;
		}
	}

	/**
	 * Rotates within maxCount ids. With baseId 10000 and maxCount 3, the ids run 10001, 10002,
	 * 10003, then reset to 10000 and give 10001 again, replacing the oldest notification. With
	 * maxCount 0 the ids keep growing.
	 */
	private int nextNotifyId() {
		if (downloadNotifications == null) {
			downloadNotifications = new HashMap<Integer, Notification>();
		}

		if (maxCount > 0) {
			if (notifyId >= baseId + maxCount) {
				notifyId = baseId;
			}
		}
		notifyId = notifyId + 1;
		Logger.error("push", "" + notifyId);
		return notifyId;
	}

	/**
	 * Nothing is shown unless message tips are on. The body serves as both description and ticker,
	 * and lights stay off.
	 */
	public void showMsgNotify(MsgP notify) {
		if (AppManager.getInstance().getSysConfig2().isMsg_tips()) {
			if (notify != null) {
				lastMsg = notify;
				showNotify(notify.title, notify.body, notify.body, notify.icon_url, 
						AppManager.getInstance().getSysConfig2().isSound(),
						AppManager.getInstance().getSysConfig2().isVibrate(), false);
			}
		}
	}

	public void showNotify(final String title, final String desc, final String ticker, final String imgUrl, boolean sound,
			boolean vibrate, boolean light) {
		ensureCaches();
		int id = nextNotifyId();
		// A reused id returns the cached Notification, whose layout and text are then overwritten.
		Notification notification = downloadNotifications.get(id);
		if (notification == null) {
			// 1---创建通知
			notification = new Notification();
			// Auto-cancel removes the notification once it is tapped.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			notification.icon = icon;
			// 7--在这里设置自定义视图（位于下拉栏中）
			notification.contentView = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.push_notify);
			//8-----将推送信息排队，存在内存中
			downloadNotifications.put(id, notification);
		}
		showNotifyWithImage(title, desc, ticker, imgUrl, id, notification, sound, vibrate, light);
	}

	public void showNotifyWithImage(final String title, final String desc, final String ticker, final String imgUrl, final int id,
			final Notification notification, final boolean sound, final boolean vibrate, final boolean light) {
		// A non-negative default avatar takes precedence, so imgUrl is ignored and the
		// notification posts at once.
		if (defaultAvatarRes > -1) {
			notification.contentView.setImageViewResource(ResourceIds.ViewIds.img_push_notify_avatar, defaultAvatarRes);
			applyNotify(title, desc, ticker, id, notification, sound, vibrate, light);
		} else {
			if (!TextUtils.isEmpty(imgUrl)) {
				try {
					// The notification posts only from the load callback. A null bitmap falls back
					// to the maxRetry resource before posting.
					String url = AppManager.getInstance().buildUrl(imgUrl);
					ServiceLocator.getImageService().loadBitmap(url, new DataCallback() {

						@Override
						public void dataCallback(Object o) {
							applyBitmap((Bitmap) o);
						}

						public void applyBitmap(Bitmap obj) {
							if (obj == null)
								notification.contentView.setImageViewResource(ResourceIds.ViewIds.img_push_notify_avatar,
										ServiceLocator.getViewHost().getAppConfig().maxRetry);
							else
								notification.contentView.setImageViewBitmap(ResourceIds.ViewIds.img_push_notify_avatar, obj);
							applyNotify(title, desc, ticker, id, notification, sound, vibrate, light);
						}
					});
				} catch (Exception e) {
					// A synchronous failure to start the load still posts the notification, with
					// the fallback resource as avatar.
					if (Logger.enabled)
						e.printStackTrace();
					notification.contentView.setImageViewResource(ResourceIds.ViewIds.img_push_notify_avatar,
							ServiceLocator.getViewHost().getAppConfig().maxRetry);
					applyNotify(title, desc, ticker, id, notification, sound, vibrate, light);
				}
			} else {
				notification.contentView.setImageViewResource(ResourceIds.ViewIds.img_push_notify_avatar,
						ServiceLocator.getViewHost().getAppConfig().maxRetry);
				applyNotify(title, desc, ticker, id, notification, sound, vibrate, light);
			}
		}
	}

	/**
	 * Posts nothing when title or desc is empty. Both are parsed as HTML before they go into the
	 * layout.
	 */
	private void applyNotify(String title, String desc, String ticker, int id, Notification notification, boolean sound, boolean vibrate, boolean light) {
		// 3-----设置文字信息
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(desc)) {
			//转换,解析字符串,转成富文本文字
			Spanned spdTitle = Html.fromHtml(title);
			Spanned spdDesc = Html.fromHtml(desc);
			//根据资源id找到
			notification.contentView.setTextViewText(ResourceIds.ViewIds.txt_push_notify_title, spdTitle);
			notification.contentView.setTextViewText(ResourceIds.ViewIds.txt_push_notify_desc, spdDesc);
			// 4----状态栏/系统条提示内容显示的文字
			if (!TextUtils.isEmpty(ticker)) {
				notification.tickerText = ticker;
			}
			
			// 5 设置播放声音
			if (sound && config.isSound()) {
				notification.sound = Uri.parse("android.resource://"
						+ context.getPackageName() + "/"
						+ ResourceIds.RawIds.notify_sound);
			}
			// 6 设置振动
			if (vibrate && config.isVibrate()) {
				// With a vibrator present, the device vibrates right away instead of through the
				// notification's defaults.
				if (vibrator == null) {
					notification.defaults |= Notification.DEFAULT_VIBRATE;
				} else {
					vibrator.vibrate(vibratePattern, -1);
				}
			}
			// 设置闪光
			if (light) {
				notification.defaults |= Notification.DEFAULT_LIGHTS;
			}
			
			// 2 -----设置显示通知的时间
			notification.when = System.currentTimeMillis();
			
			// 9 点击通知时发送广播，携带最后一条消息
			Intent resultIntent = new Intent(context.getPackageName() + "."+ "action.notification");
			// Restricting the broadcast to this package keeps it from reaching receivers in other
			// apps.
			resultIntent.setPackage(context.getPackageName());
			// The notification id is the PendingIntent request code, so each id keeps its own
			// intent, and FLAG_UPDATE_CURRENT replaces its extras on reuse. The bundle carries
			// lastMsg, which is not necessarily this notification's message.
			if (lastMsg != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("param", lastMsg);
				resultIntent.putExtras(bundle);
			}
			//PendingIntent封装了广播Intent
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			
			// 10 -----设置该通知点击后的响应
			notification.contentIntent = pendingIntent;
			
			//11---显示通知
			try {
				Logger.error("push", "" + id);
				// Any exception while posting is swallowed and printed only when logging is
				// enabled.
				notificationManager.notify(id, notification);
			} catch (Exception e) {
				if (Logger.enabled)
					e.printStackTrace();
			}
		}
	}

	/**
	 * Cancels only message notifications; download notifications stay.
	 */
	public void cancelAll() {
		if (downloadNotifications != null) {
			for (Iterator<Integer> iterator = downloadNotifications.keySet().iterator(); iterator.hasNext();) {
				notificationManager.cancel(iterator.next());
			}
			downloadNotifications.clear();
		}
	}

	private void ensureCaches() {
		if (notificationCache == null) {
			notificationCache = new HashMap<Integer, Notification>();
		}
	}

	/**
	 * The first call for a task builds, caches and posts its notification. Later calls reuse the
	 * cached one and only refresh it. An icon resource of -1 selects the system download icon.
	 */
	public void showDownloadNotify(final DownloadTask task) {
		ensureCaches();
		Notification notification = notificationCache.get(task.getId());
		if (notification == null) {
			notification = new Notification();
			if (task.getIconRes() == -1) {
				notification.icon = android.R.drawable.stat_sys_download;
			} else {
				notification.icon = task.getIconRes();
			}
			final RemoteViews remoteView = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.notification_down);
			if (task.getIconRes() == -1) {
				remoteView.setImageViewResource(ResourceIds.ViewIds.img_icon, android.R.drawable.stat_sys_download);
			} else {
				remoteView.setImageViewResource(ResourceIds.ViewIds.img_icon, task.getIconRes());
			}

			if (!TextUtils.isEmpty(task.getIconUrl())) {
				// The callback only changes the view, so the loaded icon appears when
				// updateDownloadNotify next posts this notification.
				ServiceLocator.getImageService().loadBitmap(task.getIconUrl(), new DataCallback() {

					@Override
					public void dataCallback(Object o) {
						applyBitmap((Bitmap) o);
					}

					public void applyBitmap(Bitmap obj) {
						remoteView.setImageViewBitmap(ResourceIds.ViewIds.img_icon, obj);
					}
				});
			}

			String title = context.getString(ResourceIds.StringIds.notify_down) + task.getName();
			remoteView.setTextViewText(ResourceIds.ViewIds.txt_download_name, title);
			notification.contentView = remoteView;
			notification.tickerText = title;

			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setAction(Intent.ACTION_VIEW);
			// Tapping opens the package installer on the task's file through the URI from apkUri,
			// and the flag grants read access to that URI.
			intent.setDataAndType(TimeFormatter.apkUri(context, task.getFilePath()), "application/vnd.android.package-archive");
			PendingIntent pendingIntent = PendingIntent.getActivity(context, task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			notification.contentIntent = pendingIntent;
			notificationCache.put(task.getId(), notification);

		}
		updateDownloadNotify(task, notification);
	}

	private void updateDownloadNotify(DownloadTask task, Notification notification) {
		RemoteViews rv = notification.contentView;

		if (rv != null) {
			// 32: 下载失败
			if (task.getStatus() == 32) {
				String failureStr = context.getString(ResourceIds.StringIds.notify_down_fail) + task.getName();
				rv.setTextViewText(ResourceIds.ViewIds.txt_download_name, failureStr);
				rv.setTextColor(ResourceIds.ViewIds.txt_download_name, Color.RED);
				rv.setTextViewText(ResourceIds.ViewIds.txt_update_notification_remaining_time, "");
				rv.setTextViewText(ResourceIds.ViewIds.txt_update_notification_speed, "");
			} else {
				// 16: 下载成功
				if (task.getStatus() == 16) {
					String successStr = context.getString(ResourceIds.StringIds.notify_down_success) + task.getName();
					rv.setTextViewText(ResourceIds.ViewIds.txt_download_name, successStr);
					rv.setTextViewText(ResourceIds.ViewIds.txt_update_notification_remaining_time, context
							.getString(ResourceIds.StringIds.notify_down_install));
					rv.setTextViewText(ResourceIds.ViewIds.txt_update_notification_speed, "");
				} else {

					// With a speed of zero, the time and speed text keep their previous values.
					// Example: (10,000,000 - 4,000,000) / 200,000 = 30, which is then formatted
					// with the second and minute strings.
					if (task.getSpeed() > 0) {
						int time = (int) ((task.getTotalSize() - task.getDownloadedSize()) / task.getSpeed());
						String timeStr = TimeFormatter.formatRemainingTime(time, context
								.getString(ResourceIds.StringIds.notify_time_second), context
								.getString(ResourceIds.StringIds.notify_time_minute));
						String second = context.getString(ResourceIds.StringIds.notify_time_second);
						Logger.info("", "" + second);
						rv.setTextViewText(ResourceIds.ViewIds.txt_update_notification_remaining_time, timeStr);
						String speedStr = TimeFormatter.formatSpeed(task.getSpeed());
						rv.setTextViewText(ResourceIds.ViewIds.txt_update_notification_speed, speedStr);
					}
				}
				// Multiplying by 100L does the math in long. Example: 4,000,000 * 100 / 10,000,000
				// gives 40; a total of zero gives 0.
				int progress = task.getTotalSize() > 0 ? (int) ((task.getDownloadedSize() * 100L) / task.getTotalSize()) : 0;
				rv.setProgressBar(ResourceIds.ViewIds.pgb_update_notification, 100, progress, false);
			}
			// 发送通知
			notificationManager.notify(task.getId(), notification);
		}
	}

	/**
	 * Call only after showDownloadNotify has created notificationCache.
	 */
	public void cancelDownloadNotify(DownloadTask task) {
		notificationManager.cancel(task.getId());
		notificationCache.remove(task.getId());
	}
}
