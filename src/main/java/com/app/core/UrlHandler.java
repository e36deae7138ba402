/*
 * Routes app URLs and system actions. isEmptyField parses a URL's payment_type and action_type
 * query parameters and dispatches to overridable payment and action hooks, or queues a download.
 * applyInputState registers download tasks whose listener posts progress and completion to a
 * Handler, which updates a notification or installs the APK. Other methods open web pages with
 * common parameters appended, start dial, SMS and browser intents, and toggle a popup. cancelInput
 * fetches advertisings, and AdImageTask downloads the first ad's image off the main thread, saves
 * it as a JPEG and stores the ad as JSON under the splash_ad preference.
 */
package com.app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.app.config.AppHost;
import com.app.config.DataCallback;
import com.app.config.InputView;
import com.app.config.ServiceLocator;
import com.app.config.UserService;
import com.app.download.DownloadListener2;
import com.app.download.DownloadManager;
import com.app.download.DownloadTask;
import com.app.model.AppManager;
import com.app.model.message.BaseModel;
import com.app.model.message.WebViewState;
import com.app.model.protocol.AdvertisingsP;
import com.app.model.protocol.bean.AdvertisingsB;
import com.app.util.Logger;
import com.app.util.SpUtil;
import com.app.util.TimeFormatter;
import com.app.widget.NotifyManager;
import com.app.widget.NotifyPopupWindow;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/** 路由入口 */
public abstract class UrlHandler implements InputView {
	/**
	 * Notification helper created lazily by the first onStart of a task with showNotify set, then
	 * reused by later callbacks and by every task registered through this instance.
	 */
	private NotifyManager adView = null;
	
	/** 下载进度更新 */
	private final int updateWhat = 1;
	
	/**下载完成*/
	private final int downloadDoneWhat = 2;
	
	private AppHost appRouter = null;
	private UserService appBridge = null;
	private NotifyPopupWindow popup = null;
	/**
	 * Bound to the Looper of the thread that constructs this object. updateWhat refreshes the
	 * download notification and downloadDoneWhat installs the file at the task's path, so both
	 * happen on that thread rather than in the listener callbacks.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case updateWhat:
				if (msg.obj != null) {
					DownloadTask task = (DownloadTask) msg.obj;
					adView.showDownloadNotify(task);
				}
				break;
				
			case downloadDoneWhat:
				if (msg.obj != null) {
					DownloadTask task = (DownloadTask) msg.obj;
					TimeFormatter.installApk(AppManager.getInstance().getContext(),
							task.getFilePath());
				}
				
				break;
			}
		};
	};

	/**
	 * Both collaborators are resolved once here, so later methods that read appRouter use whatever
	 * host ServiceLocator returned at construction time.
	 */
	public UrlHandler() {
		appRouter = ServiceLocator.getViewHost();
		appBridge = ServiceLocator.getUserService();
	}

	@Override
	public void applyInputState(String url, String des, String iconUrl,
			boolean autoOpen) {
		// Single-URL task with the notification always on; registerTaskListener hands it to
		// DownloadManager together with the listener that drives the notification.
		DownloadTask task = new DownloadTask();
		task.setUrls(java.util.Collections.singletonList(url));
		task.setDescription(des);
		task.setIconUrl(iconUrl);
		task.setAutoOpen(autoOpen);
		task.setShowNotify(true);

		registerTaskListener(task);
	}

	@Override
	public boolean isEmptyField(String url) {
		// Returns true only when a hook or the download branch claims the URL; any exception
		// during parsing or dispatch is swallowed and yields false.
		boolean result = false;
		if (Logger.enabled)
			Logger.info(url);
		
		try {
			Uri uri = Uri.parse(url);
			final String payType = uri.getQueryParameter("payment_type");
			final String actionType = uri.getQueryParameter("action_type");
			final String uid = uri.getQueryParameter("uid");

			// When payment_type is present, action_type is ignored entirely, and unknown payment
			// types leave the result false. For example, ?payment_type=mm&order_id=42 calls
			// handleMm with "42", while ?payment_type=mm with no order_id returns false.
			if (!TextUtils.isEmpty(payType)) {
				if (payType.equals("alipay_sdk")) {
					result = handleAlipay(payType, url);
				} else if (payType.equals("mm")) {
					String ocurl = uri.getQueryParameter("order_id");
					if (!TextUtils.isEmpty(ocurl)) {
						result = handleMm(payType, ocurl);
					}
				} else if (payType.equals("weixin")) {
					// The hook's return value is overwritten below, so this branch reports true
					// after logging an analytics event, whatever handleWeixin returns.
					result = handleWeixin(payType, url);
					MobclickAgent.onEvent(ServiceLocator.getViewHost().getActivity(), "wx_01");
					result = true;
				} else if (payType.endsWith("unionpay_sdk")) {
					result = handleUnionPay(payType, url);
				}else if(payType.equals("google")){
				    result = handleGoogle(payType,url);
				}else if(payType.equals("ocean")){
				    result=handleOcean(payType,url);
				}
			} else {
				if (actionType != null) {
					// The whole URL, query string included, becomes the download URL, and the task
					// goes to the view host instead of registerTaskListener.
					if (actionType.equals("download")) {
						DownloadTask task = new DownloadTask();
						task.setUrls(java.util.Collections.singletonList(url));
						task.setDescription("");
						task.setAutoOpen(true);
						task.setShowNotify(true);
						
						ServiceLocator.getViewHost().addDownloadTask(task);
						result = true;
					} else {
						// uid may be null here; the base handleAction ignores both arguments and
						// returns false.
						result = handleAction(actionType, uid);
					}
				}
			}
		} catch (Exception e) {
			if (Logger.enabled)
				e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Default hooks decline every payment; subclasses override the ones they support and return
	 * true when they have handled the URL.
	 */
	protected boolean handleUnionPay(String payType, String url) {
	    return false;
	}

	protected boolean handleAlipay(String payType, String url) {
	    return false;
	}

	protected boolean handleMm(String payType, String ocurl) {
	    return false;
	}

	protected boolean handleWeixin(String payType, String ocurl) {
	    return false;
	}
	
	protected boolean handleGoogle(String payType,String url) {
	    return false;
	}
	
	protected boolean handleOcean(String payType,String url){
	    return false;
	}

	@Override
	public boolean hasText(String url) {
		// Substring test: true for any non-empty URL containing payments/success anywhere, whether
		// in the path or in a query value.
		boolean result = false;

		if (!TextUtils.isEmpty(url)) {
			if (url.indexOf("payments/success") > -1) {
				result = true;
			}
		}

		return result;
	}

	private void registerTaskListener(DownloadTask task) {
		DownloadManager.getInstance().addTask(task, new DownloadListener2() {
			@Override
			public void onStart(DownloadTask task) {
				if (task.isShowNotify() && adView == null) {
					adView = new NotifyManager(
							AppManager.getInstance().getContext(), 0, -1);
				}
			}

			@Override
			public void onProgress(DownloadTask task) {
				if (Logger.enabled)
					Logger.info("update", task.getDownloadedSize() + " " + task.getTotalSize());
				if (task.isShowNotify()) {
					// A new Message is sent for each progress event, so the notification is
					// refreshed as often as the manager reports progress.
					Message msg = new Message();
					msg.what = updateWhat;
					msg.obj = task;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onWaiting(DownloadTask task) {
			}

			@Override
			public void onFailure(DownloadTask task) {
			}

			/** 下载完成 */
			@Override
			public void onSuccess(DownloadTask task) {
				Logger.info("update", "download success");
				
				// Install is requested only when autoOpen is set; the task is removed from the
				// manager either way.
				if (task.isAutoOpen()) {
                    Message msg = new Message();
                    msg.what = downloadDoneWhat;
                    msg.obj = task;
                    handler.sendMessage(msg);
                }

				DownloadManager.getInstance().removeTask(task);
			}

			@Override
			public void onCancel(DownloadTask task) {
				if (task.isShowNotify()) {
					adView.cancelDownloadNotify(task);
				}

				DownloadManager.getInstance().removeTask(task);
			}

			@Override
			public void onPause(DownloadTask task) {
				if (task.isShowNotify()) {
					adView.showDownloadNotify(task);
				}

				// A paused task is removed from the manager and its notification is cancelled, so
				// resuming it requires a new task.
				DownloadManager.getInstance().removeTask(task);
				adView.cancelDownloadNotify(task);
			}
		});
	}

	@Override
	public void setHint(String url) {
		Context ctx = AppManager.getInstance().getContext();
		List<PackageInfo> allPackageInfos = ctx.getPackageManager()
				.getInstalledPackages(0);
		// Collects installed package names so the intent can be pinned to a preferred browser. The
		// first match in this order wins; otherwise the system picks a handler for the VIEW
		// intent.
		List<String> pkglist = new ArrayList<String>();
		for (PackageInfo packageInfo : allPackageInfos) {
			String pkname = packageInfo.packageName;
			pkglist.add(pkname);
		}

		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		String pkName = null;

		if (pkglist.contains("com.UCMobile")) {
			pkName = "com.UCMobile";

			intent.setClassName(pkName, "com.UCMobile.main.UCMobile");
		} else if (pkglist.contains("com.tencent.mtt")) {
			pkName = "com.tencent.mtt";

			// Targets that package's launcher activity as the component.
			intent.setClassName(pkName, getLaunchClassName(ctx, pkName));
		} else {
			intent.setData(uri);
		}

		startIntent(intent);
	}

	private String getLaunchClassName(Context context, String pkName) {
		Intent its = context.getPackageManager()
				.getLaunchIntentForPackage(pkName);
		// Reads the component class from the package's launcher intent.
		String className = its.getComponent().getClassName();

		return className;
	}
	
	public void openWebPage(Class<? extends Activity> activity, String url) {		
		// The url is first passed through the host's getString, and only then are the common
		// parameters appended.
		String s = resolveUrl(url);
		WebViewState form = new WebViewState();
		form.setAllowSetTitle(true);

		if (appBridge == null) {
		}

		String s1;
		// Joins the encoded common parameters with & or ? depending on whether a query already
		// exists. sdks is added only when deviceKey is non-empty and, for URLs that already had a
		// query, only when sdks= is not yet present. For example, /a?x=1 becomes
		// /a?x=1&params&sdks=key.
		if (s.contains("?")) {
			s1 = s + "&" + AppManager.getInstance().encodeParams();
			// 已带 sdks 参数时不再追加
			if (!TextUtils.isEmpty(appRouter.getAppConfig().deviceKey) && s1.indexOf("sdks=") == -1) {
				s1 = s1 + "&sdks=" + appRouter.getAppConfig().deviceKey;
			}
		} else {
			s1 = s + "?" + AppManager.getInstance().encodeParams();
			if (!TextUtils.isEmpty(appRouter.getAppConfig().deviceKey)) {
				s1 = s1 + "&sdks=" + appRouter.getAppConfig().deviceKey;
			}
		}

		// Back checking is on and caching is off; launchActivity gets true as its last flag here,
		// and false from openForm.
		form.setUrl(s1);
		form.setCheckBack(true);
		form.setUserCache(false);

		launchActivity(activity, form, true);
	}
	
	public void openForm(Class<? extends Activity> activity, BaseModel form) {
		launchActivity(activity, form, false);
	}
	
	private void launchActivity(Class<? extends Activity> activity, BaseModel form, boolean result) {
	    // Does nothing when there is no activity class or no host.
	    if (activity != null && appRouter != null) {
            appRouter.openPage(activity, form, false, -1, result);
        }
	}

	public String resolveUrl(String url) {
		return appRouter.getString(url);
	}

	protected AppHost getRouter() {
		return appRouter;
	}

	@Override
	public void setSuffix(String phoneNumber) {
		// ACTION_DIAL only fills in the dialer; the user still has to place the call.
		Uri uri = Uri.parse("tel:" + phoneNumber);
		Intent intent = new Intent(android.content.Intent.ACTION_DIAL, uri);

		startIntent(intent);
	}

	@Override
	public void insertText(String pn, String content) {
		Uri uri = Uri.parse("smsto://" + pn);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// The sms_body extra pre-fills the message text for the smsto recipient.
		it.putExtra("sms_body", content);

		startIntent(it);
	}

	private void startIntent(Intent intent) {
		// NEW_TASK lets the activity start from the context AppManager supplies, which need not be
		// an Activity; the dial, SMS and browser intents all go through here.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);

		Context ctx = AppManager.getInstance().getContext();
		ctx.startActivity(intent);
	}

	@Override
	public void disableInput() {
		// Relative path with a trailing ?, handed to openWeb.
		String url = "/m/about/us?";
		openWeb(url);
	}

	@Override
	public void submitInput() {
		String url = "/m/about/term?";
		openWeb(url);
	}

	public boolean handleAction(String actionType, String uid) {
		return false;
	}

	@Override
	public boolean isViewAttached(View view) {
		// A fresh popup replaces the previous one on each call, so isInputLocked reports only on
		// the latest instance.
		popup = new NotifyPopupWindow();
		return popup.toggle(view);
	}
	
	@Override
	public boolean isInputLocked() {
		// False before isViewAttached has ever run.
		boolean show = false;
		
		if (popup != null) {
			show = popup.isShowing();
		}
		
		return show;
	}
	
	@Override
	public void cancelInput() {
		// The result arrives through the callback. Only the first advertising is used, and a null
		// or empty list clears the cached splash_ad.
		ServiceLocator.getUserService().getAdvertisings(0, new DataCallback() {
            @Override
            public void dataCallback(Object obj) {
                handleAds((AdvertisingsP) obj);
            }

            public void handleAds(AdvertisingsP obj) {
                if (obj != null && obj.getAdvertisings() != null && !obj.getAdvertisings().isEmpty()) {
                    AdvertisingsB advertisings = (AdvertisingsB) obj.getAdvertisings().get(0);
                    showSplashAd(advertisings);
                } else {
                    SpUtil.getInstance().putString("splash_ad", "");
                }
            }
        });
	}
	
	public void showSplashAd(AdvertisingsB advertisings) {
        if (advertisings == null) {
            SpUtil.getInstance().putString("splash_ad", "");
        } else {
            // Passes an empty params array, because the task reads the image URL from the ad
            // itself.
            new AdImageTask(advertisings).execute(new String[0]);
        }
    }
	
	/**
	 * Raw AsyncTask: doInBackground runs on a worker thread and onPostExecute on the main thread,
	 * so the file write in cacheAdvertising happens on the main thread.
	 */
	class AdImageTask extends AsyncTask {
        AdvertisingsB advertising;
        
        public AdImageTask(AdvertisingsB advertisings) {
            advertising = advertisings;
        }
        
        @Override
        protected Object doInBackground(Object... paramArrayOfParams) {
            return downloadBitmap((String[]) paramArrayOfParams);
        }

        @Override
        protected void onPostExecute(Object result) {
            cacheAdvertising((Bitmap) result);
        }

        protected Bitmap downloadBitmap(String... params) {
            URLConnection con = null;
            InputStream in = null;
            Bitmap bitmap = null;

            // A malformed URL or network error is logged and yields null, as does a stream
            // BitmapFactory cannot decode.
            try {
                URL pictureUrl = new URL(advertising.image);
                con = pictureUrl.openConnection();
                in = con.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Only HTTP connections are disconnected; for other URLConnection kinds, closing
                // the stream is all the cleanup done.
                if (con instanceof HttpURLConnection) {
                    ((HttpURLConnection) con).disconnect();
                }
            }

            return bitmap;
        }
        
        protected void cacheAdvertising(Bitmap result) {
            super.onPostExecute(result);
            
            // A null or empty bitmap leaves the previous splash_ad untouched, while a failed save
            // clears it.
            if (result != null && result.getByteCount() > 0) {
                String path = saveBitmap(result);
                if (path == null) {
                    SpUtil.getInstance().putString("splash_ad", "");
                    return;
                }
                // The ad's image field is replaced by the local file path before serialising, so
                // readers of splash_ad get a local path instead of the remote URL.
                advertising.setImage(path);
                Gson gson = new Gson();
                String ad = gson.toJson(advertising);
                SpUtil.getInstance().putString("splash_ad", ad);
            }
        }

    }
	
	public static String saveBitmap(Bitmap avatar) {
        // Writes a JPEG at quality 100 over a fixed file name, replacing any earlier image, and
        // returns the path, or null when the file cannot be opened or written.
        File image = createImageFile();
         
        try {
            FileOutputStream out = new FileOutputStream(image);
            avatar.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        
        return image.getPath();
    }
    
    private static File createImageFile() {
        // The name is IMG_ plus the app config code, so each app keeps one file. When the
        // Pictures/image folder is missing and cannot be created, the external storage root is
        // used instead.
        String xcode = AppManager.getInstance().getAppConfig().code;
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "image");
        
        if (!storageDir.exists() && !storageDir.mkdirs()){
            Log.i("SimpleCV", "Failed to create directory");
            storageDir = Environment.getExternalStorageDirectory();
        }
        
        return new File(storageDir.getPath() + File.separator + "IMG_" + xcode + ".jpg");
    }
}
