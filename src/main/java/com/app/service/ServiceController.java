/*
 * Singleton hub that turns service intents, keyed by an integer "type" extra, into work:
 * foreground and background switches for the chat presenter, download tasks, version checks and
 * badge resets. It also listens to MessageManager for push client ids and incoming messages.
 * Download and version callbacks post to the Handler field, so dialogs, notifications and APK
 * installs run on the looper of the thread that built the controller. init must run before
 * dispatch or release, since both use the context, host and presenter it sets.
 */
package com.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.activity.message.MessagePresenter;
import com.app.config.AppHost;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.download.DownloadListener2;
import com.app.download.DownloadManager;
import com.app.download.DownloadTask;
import com.app.model.AppConfig;
import com.app.model.AppManager;
import com.app.model.protocol.MsgP;
import com.app.model.protocol.SoftVersionP;
import com.app.msg.MessageManager;
import com.app.msg.MsgListener;
import com.app.util.Logger;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.app.widget.DialogHelper;
import com.app.widget.NotifyManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceController implements MsgListener { 

	/**
	 * Created on the first getInstance call; nothing here clears it.
	 */
	private static ServiceController instance = null;
	private Context context = null;
	/**
	 * Fetched from ServiceLocator only on the first init; later inits keep it, while chatPanel is
	 * rebuilt each time.
	 */
	private AppHost dataManager = null;
	/**
	 * Created lazily in a download's onStart, only for tasks that show a notification, and reused
	 * by later downloads.
	 */
	private NotifyManager updateDialog = null;
	private MessagePresenter chatPanel = null;
	private DataCallback<SoftVersionP> softVersionCallback;

	private ServiceController() {
		MessageManager.getInstance().start();
	}

	public static ServiceController getInstance() {
		if (instance == null)
			instance = new ServiceController();
		return instance;
	}

	/**
	 * Stores the application context, creates a fresh MessagePresenter, subscribes this controller
	 * for client ids and messages, then starts MessageManager, which the constructor also starts.
	 */
	@SuppressWarnings("deprecation")
	public void init(Context ctx) {
		this.context = ctx;
		if (dataManager == null)
			dataManager = ServiceLocator.getViewHost();
		chatPanel = new MessagePresenter();
		if (Logger.enabled)
			Logger.error("service", "start null intent");
		register();
		MessageManager.getInstance().start();
		Logger.error("Service", "init ");
	}
	
	/**
	 * Builds the callback passed to fetchVersion. A response is acted on only with no error and a
	 * non-empty soft URL; that URL goes first in the softs list and is saved. On Wi-Fi with
	 * update_directly set, it is downloaded first; otherwise it goes straight to MSG_VERSION.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void initVersionCallback(){
		softVersionCallback = new DataCallback() { 
			@Override
			public void dataCallback(Object data) { 
				onVersion((SoftVersionP) data);
			}

			@SuppressWarnings("deprecation")
			public void onVersion(final SoftVersionP obj) {
				if (obj != null && obj.getError() == obj.ErrorNone
						&& !TextUtils.isEmpty(obj.getSoft())) {
					// Example: soft "a" with softs ["b","c"] becomes ["a","b","c"]; with no softs
					// list it becomes ["a"].
					if (obj.getSofts() == null) {
						List<String> softs = new ArrayList<String>();
						softs.add(obj.getSoft());
						obj.setSofts(softs);
					} else
						obj.getSofts().add(0, obj.getSoft());

					saveVersionInfo(obj);

					// Silent path: the dialog appears only after the download succeeds, carrying
					// the saved file path; a failed download shows nothing.
					if (TimeFormatter.isWifi(context)
							&& obj.isUpdate_directly()) {
						@SuppressWarnings("static-access")
						DownloadTask task = new DownloadTask();
						task.setName(TimeFormatter.getAppName(context)
								+ " " + obj.getVersion());
						task.setUrls(obj.getSofts());
						DownloadManager.getInstance().addTask(task,
								new DownloadListener2() {

									@Override
									public void onStart(DownloadTask task) {
									}

									@Override
									public void onProgress(DownloadTask task) {
										if (Logger.enabled)
											Logger.info("update",
													task.getName() + " "
															+ task.getDownloadedSize());
									}

									@Override
									public void onPause(DownloadTask task) {
									}

									@Override
									public void onCancel(DownloadTask task) {
									}

									@Override
									public void onSuccess(DownloadTask task) {
										obj.setDownload_path(task.getFilePath());
										// Posted rather than shown here so showVersion runs on the
										// handler's looper.
										Message msg = handler.obtainMessage();
										msg.what = MSG_VERSION;
										msg.obj = obj;
										handler.sendMessage(msg);
										DownloadManager.getInstance()
												.removeTask(task);
									}

									@Override
									public void onFailure(DownloadTask task) {
										DownloadManager.getInstance()
												.removeTask(task);
									}

									@Override
									public void onResume(DownloadTask task) {
										DownloadManager.getInstance()
												.removeTask(task);
									}

								});

					} else {
						Message msg = handler.obtainMessage();
						msg.what = MSG_VERSION;
						msg.obj = obj;
						handler.sendMessage(msg);
					}

				}
			}

		};
	}

	/**
	 * A null intent, as after a sticky restart, only restarts MessageManager. A missing type extra
	 * reads as -1 and, like any value outside 0 to 5, does nothing.
	 */
	public void dispatch(Intent intent) {
		if (intent == null) {
			MessageManager.getInstance().start();
			return;
		}
		
		int type = intent.getIntExtra("type", -1);
		switch (type) {
		case 0:// connect
			handleConnect(intent);
			break;
		case 1:// back
			handleBack(intent);
			break;
		case 2:// download
			handleDownload(intent);
			break;
		case 3:// version
			handleListenVersion(intent);
			break;
		case 4:
			MessageManager.getInstance().start();
			break;
		case 5:// setPage
			handleSetPage(intent);
			break;
		}
	}

	/**
	 * Unsubscribes first so no more messages reach chatPanel, then broadcasts the package-scoped
	 * action "<package>.action.refresh".
	 */
	public void release() {
		unregister();
		Intent intent = new Intent(context.getPackageName() + "."
				+ "action.refresh");
		context.sendBroadcast(intent);
	}

	private void register() {
		if (Logger.enabled)
			Logger.error("Message", this.getClass().getName() + " regMsg");
		MessageManager.getInstance().addMsgListener(this);
	}

	private void unregister() {
		if (Logger.enabled)
			Logger.error("Message", this.getClass().getName() + " unRegMsg");
		MessageManager.getInstance().removeMsgListener(this);
	}

	/**
	 * Triggers a version check with no callback, shows a version notification only when the stored
	 * config has a code of 0 or more and a non-empty version name, applies the back flag, then
	 * cancels input on the host's input view.
	 */
	private void handleConnect(Intent intent) {
		dataManager.checkVersion(null);
		AppConfig config = AppManager.getInstance().getAppConfig();
		if (config.versionCode > -1
				&& !TextUtils.isEmpty(config.version))
			dataManager.showNotification(context, config.versionCode,
					config.version);
		handleBack(intent);
		dataManager.getInputView().cancelInput();
	}

	/**
	 * The "back" extra defaults to false, so an intent without it moves the presenter to the
	 * foreground; going to the background also stops the msg NotifyManager.
	 */
	private void handleBack(Intent intent) {
		boolean back = intent.getBooleanExtra("back", false);
		if (Logger.enabled)
			Logger.error("service", "back:" + back);
		if (back) {
			chatPanel.onBackground();
			com.app.msg.NotifyManager.getInstance().stop();
		} else
			chatPanel.onForeground();
	}

	/**
	 * The intent is ignored; the badge count is reset to 0.
	 */
	private void handleSetPage(Intent intent) {
		chatPanel.updateBadge(0);
	}

	private void handleListenVersion(Intent intent) {
		initVersionCallback();
		dataManager.fetchVersion(softVersionCallback);
	}

	/**
	 * Expects a DownloadTask under the "down" extra. A missing bundle or extra is ignored, and any
	 * other Serializable fails the cast with ClassCastException. Progress and completion go
	 * through the handler; failure and resume update the notification on the callback's own
	 * thread.
	 */
	@SuppressWarnings("deprecation")
	private void handleDownload(Intent intent) {// download
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			Serializable obj = bundle.getSerializable("down");
			if (obj != null) {
				DownloadTask dtask = (DownloadTask) obj;
				DownloadManager.getInstance().addTask(dtask,
						new DownloadListener2() {

							@Override
							public void onStart(DownloadTask task) {
								// Only the first notifying task creates it; later notifying tasks
								// share the same instance.
								if (task.isShowNotify()
										&& updateDialog == null)
									updateDialog = new NotifyManager(
											context, 0, -1);
							}

							@Override
							public void onProgress(DownloadTask task) {
								if (Logger.enabled)
									Logger.info("update", task.getName() + " "
											+ task.getDownloadedSize());
								if (task.isShowNotify()) {
									Message msg = new Message();
									msg.what = MSG_TASK_PROGRESS;
									msg.obj = task;
									handler.sendMessage(msg);
								}
							}

							@Override
							public void onPause(DownloadTask task) { 
							}

							@Override
							public void onCancel(DownloadTask task) {
								
							}

							@Override
							public void onSuccess(DownloadTask task) {
								Logger.info("update", "download success");
								// Installation is requested only when the task reports success;
								// the task is removed either way.
								if (task.isSuccess()) {// shutdown notify
									Message msg = new Message();
									msg.what = MSG_TASK_DONE;
									msg.obj = task;
									handler.sendMessage(msg);
								}
								DownloadManager.getInstance().removeTask(
										task);
							}

							@Override
							public void onFailure(DownloadTask task) {
								if (task.isShowNotify())
									updateDialog.cancelDownloadNotify(task);
								DownloadManager.getInstance().removeTask(
										task);
							}

							@Override
							public void onResume(DownloadTask task) {
								if (task.isShowNotify())
									updateDialog.showDownloadNotify(task);
								DownloadManager.getInstance().removeTask(
										task);
							}
						});
			}
		}

	}

	public void setPending(boolean pending) {
	}
 
	@Override
	public void onClientId(String cid) { 
		// The push client id is kept and bound to the session (/api/users/push_token).
		AppManager.getInstance().setCid(cid);
		ServiceLocator.getUserService().bindPushToken(cid, null);
	}

	@Override
	public void onMessage(MsgP msg) { 
		chatPanel.onMessage(msg);
	}

	private final int MSG_VERSION = 0, MSG_TASK_PROGRESS = 1, MSG_TASK_DONE = 2;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
	 * constructs the controller; each case skips a null payload.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_VERSION:
				if (msg.obj != null) {
					SoftVersionP version = (SoftVersionP) msg.obj;
					showVersion(version);
				}
				break;
			case MSG_TASK_PROGRESS: {
				if (msg.obj != null) {
					DownloadTask task = (DownloadTask) msg.obj;
					updateDialog.showDownloadNotify(task);
				}
			}
				break;
			case MSG_TASK_DONE: {
				if (msg.obj != null) {
					DownloadTask task = (DownloadTask) msg.obj;
					// Installs the APK from the downloaded path, then drops the progress
					// notification for notifying tasks.
					TimeFormatter.installApk(context, task.getFilePath());
					if (task.isShowNotify())
						updateDialog.cancelDownloadNotify(task);
				}
			}
				break;
			}

		}
	};

	/**
	 * Persists only when the softs list is non-empty, which onVersion guarantees by prepending
	 * soft; the code is stored only when positive, the notify URL always.
	 */
	private void saveVersionInfo(SoftVersionP version) {
		if (version.getSofts() != null && version.getSofts().size() > 0) {
			if (version.getCode() > 0) {
				SpUtil.getInstance().putInt("code", version.getCode());
			}
			SpUtil.getInstance().putString("updateNotifyUrl",
					version.getInstall_notify_url());
		}
	}

	/**
	 * Without a current activity the version result is dropped and no dialog appears.
	 */
	@SuppressWarnings("deprecation")
	private void showVersion(SoftVersionP version) {
		if (dataManager.getActivity() != null)
			DialogHelper.getInstance().showUpdateDialog(dataManager, version);
	}
}
