/*
 * Builds and shows the app's modal dialogs: an update prompt, a download-progress dialog, a
 * star-rating prompt that can open the store listing, and a confirm-before-opening-a-page dialog.
 * A lazily created single instance keeps the latest update or download dialog in `dialog`.
 * clearOnDismiss nulls that field only when the same dialog object closes. The update prompt's
 * update button installs an existing file, queues a background download, or, for forced updates,
 * opens the download dialog. That dialog's download listener posts codes to a Handler that updates
 * its views: 0 success, 1 failure, 2 progress.
 */
package com.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.download.DownloadListener2;
import com.app.download.DownloadManager;
import com.app.download.DownloadTask;
import com.app.model.AppManager;
import com.app.model.protocol.SoftVersionP;
import com.app.util.Logger;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.common.res.R;

public class DialogHelper {

	private static DialogHelper instance;
	private Dialog dialog;


	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static DialogHelper getInstance() {
		if (instance == null) {
			instance = new DialogHelper();
		}
		return instance;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Replaces any dismiss listener already on d. The identity check means that when an older
	 * dialog closes, it cannot clear a newer one stored in the field.
	 */
	private void clearOnDismiss(final Dialog d) {
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface di) {
				if (dialog == d) {
					dialog = null;
				}
			}
		});
	}

	/**
	 * 更新版本提示dialog
	 * 
	 * @param appController
	 * @param version
	 */
	public void showUpdateDialog(final AppHost appController,
			final SoftVersionP version) {
		Activity context = appController.getActivity();
		// When the host activity is already finishing, nothing is built or shown.
		if (context.isFinishing()) {
			return;
		}
		
		final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
		// The dialog is stored before it is shown, so the field refers to it for as long as it
		// stays open.
		setDialog(dialog);
		clearOnDismiss(dialog);
		// With cancel disabled, back presses do nothing, and only the buttons close the dialog.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.update_dialog_tip);
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
		TextView txtTitle = (TextView) dialog
				.findViewById(R.id.txt_update_tip_title);
		TextView txtFeature = (TextView) dialog
				.findViewById(R.id.txt_update_tip_feature);
		if (txtTitle != null) {
			// An empty version string uses the default title; otherwise the version is passed into
			// the update_title format string.
			if (TextUtils.isEmpty(version.getVersion())) {
				txtTitle.setText(context.getResources().getString(
						R.string.update_title_default));
			} else {
				txtTitle.setText(String.format(context.getResources()
						.getString(R.string.update_title),
						version.getVersion()));
			}
		}
		if (txtFeature != null
				&& (!TextUtils.isEmpty(version.getFeature()))) {
			Spanned spFeature = Html.fromHtml(version.getFeature());
			txtFeature.setText(spFeature);
			// The 200-character limit is measured on the raw HTML string, not on the rendered
			// text. Longer feature text becomes scrollable inside the fixed-height dialog.
			if (version.getFeature() != null
					&& version.getFeature().length() > 200) {
				txtFeature.setMovementMethod(ScrollingMovementMethod
						.getInstance());
			}
		}
		Button btnUpdate = (Button) dialog
				.findViewById(R.id.btn_update_tip_update); // 确认
		Button btnIgnore = (Button) dialog
				.findViewById(R.id.btn_update_tip_ignore); // 取消
		// For a forced update the ignore button is hidden, and since the dialog is not cancelable,
		// update is the only way out.
		if (version.isForce_update()) { // 强制更新不能取消
			btnIgnore.setVisibility(View.GONE);
		} else {
			btnIgnore.setVisibility(View.VISIBLE);
		}

		btnIgnore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There are three outcomes. With no download path and a forced update, the
				// download dialog opens. With no path and an optional update, a background task is
				// queued that shows a notification and opens itself when done. With a path, that
				// file is installed directly. This dialog is dismissed in every case.
				if (TextUtils.isEmpty(version.getDownload_path())) {
					if (version.isForce_update()) {
						showDownloadDialog(appController, version);
					} else {
						DownloadTask task = new DownloadTask();
						task.setShowNotify(true);
						task.setName(TimeFormatter
								.getAppName(context)
								+ " "
								+ version.getVersion());
						task.setUrls(version.getSofts());
						task.setAutoOpen(true);
						task.setIconRes(AppManager.getInstance().getAppConfig().versionCode);
						appController.addDownloadTask(task);
					}
				} else {
					if (Logger.enabled) {
						Logger.info("update apk", version.getDownload_path());
					}
					TimeFormatter.installApk(context, version.getDownload_path());
				}
				// In the forced case showDownloadDialog has already replaced the field, so the
				// identity check in clearOnDismiss keeps the new dialog stored.
				dialog.dismiss();
			}
		});
		dialog.show();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metric = new DisplayMetrics();
		display.getMetrics(metric);
		int height = metric.heightPixels; // 屏幕高度（像素）
		int width = metric.widthPixels;
		// Sizing is set after show(). Portrait uses 90% of the screen width and landscape uses
		// 50%, and the height is 60% of the screen height. Example: a 1080 by 1920 portrait screen
		// gives 972 by 1152.
		if (height > width) {
			lp.width = (int) (width * 0.9); // 宽度设置为屏幕的0.9
		} else {
			lp.width = (int) (width * 0.5); // 宽度设置为屏幕的0.5
		}
		lp.height = (int) (height * 0.6); // 高度设置为屏幕的0.6
		dialog.getWindow().setAttributes(lp);

	}

	/**
	 * 下载提示dialog
	 * 
	 * @param appController
	 * @param version
	 */
	public void showDownloadDialog(final AppHost appController,
			final SoftVersionP version) {
		final Activity context = appController.getActivity();
		if (context.isFinishing()) {
			return;
		}
		// Goes through the same singleton registration and non-cancelable setup as the update
		// prompt, with a different layout.
		final Dialog dialog = new Dialog(context, R.style.myDialogTheme);
		setDialog(dialog);
		clearOnDismiss(dialog);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.update_dialog_down);
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
		final TextView txtTitle = (TextView) dialog
				.findViewById(R.id.txt_update_down_title);
		final TextView txtTime = (TextView) dialog
				.findViewById(R.id.txt_update_down_time);
		final TextView txtSpeed = (TextView) dialog
				.findViewById(R.id.txt_update_down_speed);
		final Button btnInstall = (Button) dialog
				.findViewById(R.id.btn_update_down_install);
		// The install button appears only when the handler receives the success message.
		btnInstall.setVisibility(View.GONE);
		final ProgressBar pbgDown = (ProgressBar) dialog
				.findViewById(R.id.pgb_update_down);
		// A maximum of 100 makes the progress value a percentage.
		pbgDown.setMax(100);

		// The initial "V" plus version is kept only as the argument to update_title_down. An empty
		// version uses the default title instead.
		String title = "V" + version.getVersion();
		if (TextUtils.isEmpty(version.getVersion())) {
			title = context.getResources().getString(
					R.string.update_title_default);
		} else {
			title = String.format(context.getResources().getString(
					R.string.update_title_down), title);
		}
		if (txtTitle != null) {
			txtTitle.setText(title);
		}
		// The no-argument Handler is bound to the looper of the thread calling this method.
		// Listener callbacks send messages here, and the views are changed only on that thread.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// On success the progress bar, remaining time and speed are hidden, the install
				// button is shown, and the title becomes the success text with the task name.
				if (msg.what == 0) {
					if (msg.obj != null) {
						DownloadTask task = (DownloadTask) msg.obj;
						btnInstall.setVisibility(View.VISIBLE);
						pbgDown.setVisibility(View.GONE);
						txtTime.setVisibility(View.GONE);
						txtSpeed.setVisibility(View.GONE);
						String name = String.format(
								context.getString(R.string.update_down_success),
								task.getName());
						txtTitle.setText(name);
					}
				} else if (msg.what == 1) {
					// On failure the dialog closes and a long toast reports it.
					dialog.dismiss();
					Toast.makeText(context,
							context.getString(R.string.update_fail), Toast.LENGTH_LONG).show();
				} else if (msg.what == 2) {
					if (msg.obj != null) {
						// Progress is downloaded size times 100L divided by total size, computed
						// in long. Example: 5,242,880 of 10,485,760 gives 50.
						DownloadTask task = (DownloadTask) msg.obj;
						// 下载进度，主线程更新
						int progress = (int) (task.getDownloadedSize() * 100L / task.getTotalSize());
						pbgDown.setProgress(progress);
						// 下载时间
						int time = (int) ((task.getTotalSize() - task.getDownloadedSize()) / task
								.getSpeed());
						String str = TimeFormatter
								.formatRemainingTime(
										time,
										context.getString(R.string.notify_time_second),
										context.getString(R.string.notify_time_minute));
						txtTime.setText(str);

						// 下载速度
						String strSpeed = TimeFormatter.formatSpeed(task.getSpeed());
						txtSpeed.setText(strSpeed);
					}
				}
			}
		};

		// This task has no notification or auto-open settings. The dialog alone reports its state,
		// and onStart, onPause, onCancel and onWaiting do nothing.
		DownloadTask task = new DownloadTask();
		task.setName("V" + version.getVersion());
		task.setUrls(version.getSofts());
		DownloadManager.getInstance().addTask(task, new DownloadListener2() {

			@Override
			public void onStart(DownloadTask task) {
			}

			@Override
			public void onProgress(DownloadTask task) {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = task;
				handler.sendMessage(msg);
			}

			@Override
			public void onPause(DownloadTask task) {

			}

			@Override
			public void onCancel(DownloadTask task) {

			}

			@Override
			public void onSuccess(DownloadTask task) {
				// Installation starts as soon as the file arrives. The task is then removed from
				// the manager, and the dialog switches to its install button so the user can start
				// installation again.
				TimeFormatter.installApk(context, task.getFilePath());
				DownloadManager.getInstance().removeTask(task);
				Message msg = new Message();
				msg.what = 0;
				msg.obj = task;
				handler.sendMessage(msg);
			}

			@Override
			public void onWaiting(DownloadTask task) {

			}

			@Override
			public void onFailure(DownloadTask task) {
				// The task is removed before the empty failure message is sent.
				DownloadManager.getInstance().removeTask(task);
				handler.sendEmptyMessage(1);

			}
		});

		btnInstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Uses the task created in this method, then System.exit(0) ends the process right
				// after the install request.
				TimeFormatter.installApk(context, task.getFilePath());
				System.exit(0); // 启动安装后退出app
			}
		});

		dialog.show();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics metric = new DisplayMetrics();
		display.getMetrics(metric);
		int height = metric.heightPixels; // 屏幕高度（像素）
		int width = metric.widthPixels;
		// Uses the same width rule as the update prompt, but leaves the height to the layout.
		if (height > width) {
			lp.width = (int) (width * 0.9); // 宽度设置为屏幕的0.9
		} else {
			lp.width = (int) (width * 0.5); // 宽度设置为屏幕的0.5
		}
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * These hold the five star animations. Each call to showCommentDialog overwrites them, and
	 * every click listener reads them from here.
	 */
	private AnimationDrawable bpAnim1, bpAnim2, bpAnim3, bpAnim4, bpAnim5;
	public void showCommentDialog(final String time) {
		
			// Uses the manager's current activity, not a passed-in host, and returns when that
			// activity is finishing.
			final Activity context = AppManager.getInstance().getCurrentActivity();
			if (context.isFinishing()) {
				return;
			}
			 final Dialog dialogGoogleComment = new Dialog(context, R.style.dialog);
			View contentView = android.view.View.inflate(context,
					R.layout.dialog_togoogleplay_comment, null);
			dialogGoogleComment.setContentView(contentView);
			final Button btn_wuxing_comment = (Button) contentView.findViewById(R.id.btn_wuxing_comment);
			final ImageView img_dialog_bp1 = (ImageView) contentView.findViewById(R.id.img_dialog_bp1);
			final ImageView img_dialog_bp2 = (ImageView) contentView.findViewById(R.id.img_dialog_bp2);
			final ImageView img_dialog_bp3 = (ImageView) contentView.findViewById(R.id.img_dialog_bp3);
			final ImageView img_dialog_bp4 = (ImageView) contentView.findViewById(R.id.img_dialog_bp4);
			final ImageView img_dialog_bp5 = (ImageView) contentView.findViewById(R.id.img_dialog_bp5);
			
			// Each star image's background must be an AnimationDrawable, or these casts throw
			// ClassCastException. All five start animating as soon as the dialog is built.
			bpAnim1 = (AnimationDrawable) img_dialog_bp1.getBackground();
			bpAnim2 = (AnimationDrawable) img_dialog_bp2.getBackground();
	        bpAnim3 = (AnimationDrawable) img_dialog_bp3.getBackground();
	        bpAnim4 = (AnimationDrawable) img_dialog_bp4.getBackground();
	        bpAnim5 = (AnimationDrawable) img_dialog_bp5.getBackground();
			bpAnim1.start();
			bpAnim2.start();
			bpAnim3.start();
			bpAnim4.start();
			bpAnim5.start();
			img_dialog_bp1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The first three stars reset every animation to frame 0, stop it, and close
					// the dialog without opening the store.
					bpAnim1.selectDrawable(0);
					bpAnim1.stop();
					bpAnim2.selectDrawable(0);
					bpAnim2.stop();
					bpAnim3.selectDrawable(0);
					bpAnim3.stop();
					bpAnim4.selectDrawable(0);
					bpAnim4.stop();
					bpAnim5.selectDrawable(0);
					bpAnim5.stop();
					dialogGoogleComment.dismiss();
					
				}
			});
			img_dialog_bp2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bpAnim1.selectDrawable(0);
					bpAnim1.stop();
					bpAnim2.selectDrawable(0);
					bpAnim2.stop();
					bpAnim3.selectDrawable(0);
					bpAnim3.stop();
					bpAnim4.selectDrawable(0);
					bpAnim4.stop();
					bpAnim5.selectDrawable(0);
					bpAnim5.stop();
					dialogGoogleComment.dismiss();
					
				}
			});
			img_dialog_bp3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					bpAnim1.selectDrawable(0);
					bpAnim1.stop();
					bpAnim2.selectDrawable(0);
					bpAnim2.stop();
					bpAnim3.selectDrawable(0);
					bpAnim3.stop();
					bpAnim4.selectDrawable(0);
					bpAnim4.stop();
					bpAnim5.selectDrawable(0);
					bpAnim5.stop();
					dialogGoogleComment.dismiss();
					
				}
			});
			img_dialog_bp4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The fourth and fifth stars and the button save the time value and open the
					// store listing.
					openPlayStore(context, time);
					dialogGoogleComment.dismiss();
					
				}
			});
			img_dialog_bp5.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					openPlayStore(context, time);
					dialogGoogleComment.dismiss();
					
				}
			});
			btn_wuxing_comment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openPlayStore(context, time);
					dialogGoogleComment.dismiss();
					
				}
			});
			dialogGoogleComment.show();
	}

	public void openPlayStore(Context context, String time) {

		// The time argument is saved under "meeting_skip" before any navigation happens.
		SpUtil.getInstance().putString("meeting_skip",time);
		String appPackageName = TimeFormatter.getPackageName(context); 
		try {
			// First tries the store app's own browser activity as a new task. If that activity is
			// not installed, the catch opens the same listing URL through any handler of the plain
			// VIEW intent.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
	    	browserIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
	    	browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	
	    	context.startActivity(browserIntent);
	    	
		} catch (android.content.ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ appPackageName)));
		}
	}
	
	/**
	 * 给提示，确认后跳转网页
	 * 
	 * @param url
	 *            要打开的网页地址
	 */
	public void showSelectorDialog(final String url) {

		// This confirmation dialog is not stored in the singleton's field. Touching outside,
		// cancel, or confirm all cancel it, and confirm first opens the url through the view
		// host's input view.
		final Activity context = AppManager.getInstance()
				.getCurrentActivity();
		if (context.isFinishing()) {
			return;
		}
		final Dialog dialogSelectorType = new Dialog(context,
				R.style.dialog);
		View contentView = android.view.View.inflate(context,
				R.layout.dialog_selector_type, null);
		dialogSelectorType.setContentView(contentView);
		TextView txt_dialog_context = (TextView) contentView
				.findViewById(R.id.txt_dialog_context);
		TextView txt_dialog_sure = (TextView) contentView
				.findViewById(R.id.txt_dialog_sure);
		TextView txt_dialog_cancle = (TextView) contentView
				.findViewById(R.id.txt_dialog_cancle);
		txt_dialog_context.setText(context.getResources().getString(
				R.string.dialog_selector_context));
		txt_dialog_sure.setText(context.getResources().getString(
				R.string.dialog_selector_sure));
		txt_dialog_cancle.setText(context.getResources().getString(
				R.string.dialog_selector_cancle));

		txt_dialog_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ServiceLocator.getViewHost().getInputView().openWeb(url);
				dialogSelectorType.cancel();

			}
		});
		txt_dialog_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialogSelectorType.cancel();
			}
		});
		dialogSelectorType.setCanceledOnTouchOutside(true);
		dialogSelectorType.show();
	}

	
}
