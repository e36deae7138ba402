/*
 * Provides an abstract activity base that runs a title bar, fans lifecycle and key events out to a
 * set of widgets, watches connectivity and runs runtime-permission requests. In onAfterCreate the
 * subclass's main widget comes from onCreateWidget and is registered, then the connectivity and
 * refresh receivers are registered; the lifecycle overrides loop over widgetSet without a null
 * check, so registerWidget must have created it before they run. getPresenter reads the presenter
 * from the main widget, and the network-failure flow builds on it: netUnable offers a dialog, and
 * showToast(int,int) then polls the presenter on a Handler until data is cached or the tick limit
 * opens a settings dialog. Permission requests store one callback that onRequestPermissionsResult
 * fires once and then clears.
 */
package com.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.app.activity.image.BasePresenter;
import com.app.activity.result.ActivityResultListener;
import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.ui.BaseActivity;
import com.app.ui.BaseWidget;
import com.app.ui.DialogResultCallback;
import com.app.ui.ToastManager;
import com.app.util.Logger;
import com.app.util.TimeFormatter;
import com.app.widget.NotifyManager;
import com.e.a.ResourceIds;

import java.util.HashSet;
import java.util.Set;

public abstract class YFBaseActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
	/**
	 * Delay in milliseconds between polling ticks in showToast(int,int). With seconds = 10, ticks
	 * run at 0, 1.2, 2.4 … s, and the tenth tick at 10.8 s opens the settings dialog.
	 */
	private static final long TIME_REEXECUTED = 1200;
	private View viewTitle = null;
	private Button btnLeft = null;
	private Button btnRight = null;
	private View viewLeft = null;
	private View viewRight = null;
	private TextView txtTitle = null;

	private ActivityResultListener activityResult = null;
	private Handler handler = null;
	private Runnable runnable = null;
	/**
	 * Ticks counted by the current polling run; cancelTimer resets it to 0.
	 */
	private int timerCount = 0;
	/**
	 * Main widget returned by onCreateWidget; getPresenter reads from it, so it returns null while
	 * this is null.
	 */
	private BaseWidget iWidget = null;
	/**
	 * Created lazily by registerWidget. Being a HashSet, it holds each widget once and has no
	 * defined order for the fan-out loops.
	 */
	private Set<BaseWidget> widgetSet = null;
	private LocalBroadcastManager lbm;
	private RefreshBroadcastReceiver refreshBroadCast;
	private NotifyManager notification;

	/**
	 * Callback for the one outstanding permission request. A new performCodeWithPermission call
	 * replaces it, and it is cleared after firing once.
	 */
	private PermissionCallback permissionRunnable;


	/**
	 * Called once from onAfterCreate. A null result registers no widget and leaves getPresenter
	 * returning null.
	 */
	protected abstract BaseWidget onCreateWidget();

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancelTimer runs before handler and runnable are nulled, because it needs both to remove
		// a pending tick.
		cancelTimer();
		for (BaseWidget widget : widgetSet) {
			widget.onDestroy();
		}
		widgetSet.clear();
		widgetSet = null;

		viewTitle = null;
		btnLeft = null;
		btnRight = null;
		viewLeft = null;
		viewRight = null;
		txtTitle = null;
		activityResult = null;
		handler = null;
		runnable = null;
		// Both fields are set only by registRefreshCast, so this guard covers an activity whose
		// registration never ran.
		if (lbm != null && refreshBroadCast != null) {
			lbm.unregisterReceiver(refreshBroadCast);
		}
		// 注销广播
		if (receiver != null) {
			// Pairs with the registerReceiver call in registBrodCast; the receiver field is set
			// when the object is built, so it is present here.
			unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (BaseWidget widget : widgetSet) {
			widget.onPause();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent runs first so getIntent already returns the new intent when the widgets are
		// notified.
		setIntent(intent);
		for (BaseWidget widget : widgetSet) {
			widget.onNewIntent(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (BaseWidget widget : widgetSet) {
			widget.onResume();
		}
		// 清空通知
		AppHost controller = ServiceLocator.getViewHost();
		if (controller != null) {
			// A fresh NotifyManager is built on each resume from the app config's version code,
			// and all its notifications are cancelled; nothing happens while no view host is
			// available.
			notification = new NotifyManager(this, 0, controller.getAppConfig().versionCode);
			notification.cancelAll();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (BaseWidget widget : widgetSet) {
			widget.onStop();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (BaseWidget widget : widgetSet) {
			widget.onRestart();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (BaseWidget widget : widgetSet) {
			widget.onStart();
		}
	}

	/**
	 * Every widget gets the key even after one has consumed it; the result is true if any widget
	 * returned true. Example: A false, B true, C false calls all three and returns true. With no
	 * widget set it returns false.
	 */
	public boolean onKeyDownWidget(int keyCode, KeyEvent event) {
		Logger.info("onKeyDown = YFBaseActivity居然执行了");
		boolean result = false;
		if (widgetSet != null) {
			for (BaseWidget widget : widgetSet) {
				if (result) {
					widget.onKeyDown(keyCode, event);
				} else {
					result = widget.onKeyDown(keyCode, event);
				}
			}
		} else {
			return false;
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The activity's default key handling runs only when no widget consumed the key.
		boolean result = onKeyDownWidget(keyCode, event);
		if (!result) {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The title view is optional; when the layout lacks it, every setTitle variant and the
		// title styling methods do nothing.
		View v = findViewById(ResourceIds.ViewIds.txt_top_center);
		if (v != null) {
			this.txtTitle = (TextView) v;
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results reach the listener; cancelled results go only to super.
		if (resultCode == Activity.RESULT_OK && activityResult != null) {
			activityResult.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onAfterCreate(Bundle savedInstanceState) {
		// The widget is registered before the receivers, and super runs last. registRefreshCast
		// reads the user name from ServiceLocator's view host.
		iWidget = onCreateWidget();
		registerWidget(iWidget);
		registBrodCast();
super.onAfterCreate(savedInstanceState);
}

protected void registerWidget(BaseWidget widget){
	// Null widgets and widgets already present are ignored.
	if (widgetSet == null) {
		widgetSet = new HashSet<BaseWidget>();
	}
	if (widget != null && !widgetSet.contains(widget)) {
		widgetSet.add(widget);
	}
}

protected void setActivityResult(ActivityResultListener actResult){
	this.activityResult = actResult;
}

private void loadLeftButton() {
	// The left button is looked up once and cached, along with its companion view. loadRightButton
	// repeats its lookup on every call.
	if (btnLeft == null) {
		View v = findViewById(ResourceIds.ViewIds.btn_top_left);
		if (v != null) {
			btnLeft = (Button) v;
			// The setters install the same listener on viewLeft as on the button, so both respond
			// to taps.
			viewLeft = findViewById(ResourceIds.ViewIds.view_top_left);
		}
	}
}

private void loadRightButton() {
	View v = findViewById(ResourceIds.ViewIds.btn_top_right);
	if (v != null) {
		btnRight = (Button) v;
		viewRight = findViewById(ResourceIds.ViewIds.view_top_right);
	}
}

protected void setTitleBackgroundColor(int color) {
	// The title container is looked up once and cached; if the layout lacks it, nothing happens.
	if (viewTitle == null) {
		viewTitle = findViewById(ResourceIds.ViewIds.layout_title);
	}
	if (viewTitle != null) {
		viewTitle.setBackgroundColor(color);
	}
}

protected void setTitleBackgroundResource(int resId) {
	if (viewTitle == null) {
		viewTitle = findViewById(ResourceIds.ViewIds.layout_title);
	}
	if (viewTitle != null) {
		viewTitle.setBackgroundResource(resId);
	}
}

protected void setTitleTextSize(float textSizeSP, boolean bold) {
	if (this.txtTitle != null)  {
		// setTextSize(float) takes scaled-pixel units; bold is drawn through the paint's fake-bold
		// flag, not a typeface.
		this.txtTitle.setTextSize(textSizeSP);
		TextPaint tp = this.txtTitle.getPaint();
		tp.setFakeBoldText(bold);
	}
}

@Override
public void setTitle(int titleResId) {
	if (this.txtTitle != null) {
		this.txtTitle.setText(titleResId);
	}
}

public void setTitle(String title) {
	if (this.txtTitle != null) {
		this.txtTitle.setText(title);
	}
}

public void settitleWithDrawRight(String title, Drawable drawable, View.OnClickListener onClickListener) {
	if (this.txtTitle != null) {
		this.txtTitle.setText(title);
		// setCompoundDrawables draws nothing without explicit bounds, so the intrinsic size is set
		// first. The drawable is dereferenced whenever the title view exists.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		this.txtTitle.setCompoundDrawables(null, null, drawable, null);
		this.txtTitle.setOnClickListener(onClickListener);
	}
}

public void setTitle(String title, View.OnClickListener clickListener) {
	if (this.txtTitle != null) {
		this.txtTitle.setText(title);
		this.txtTitle.setOnClickListener(clickListener);
	}
}

protected void showLeftClose(View.OnClickListener listener){
	setLeftPic(ResourceIds.DrawableIds.close_icon_white,listener);
}

protected void showLeftBack(View.OnClickListener listener){
	setLeftPic(ResourceIds.DrawableIds.back_arrow,listener);
}

/**
 * A null listener leaves any previously set listener in place; the icon goes in the button's left
 * compound slot.
 */
protected void setLeftPic(int resId,View.OnClickListener listener){
	loadLeftButton();
	if (btnLeft != null) {
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setCompoundDrawables(getIconDrawable(resId), null, null, null);
		if(listener != null){
			btnLeft.setOnClickListener(listener);
			viewLeft.setOnClickListener(listener);
		}
	}
}

protected void setLeftText(int txtResId){
	String str = getResString(txtResId);
	setLeftText(str);
}

protected void setLeftText(String txt){
	setLeftText(txt,null);
}

protected void setLeftText(int txtResId, View.OnClickListener listener){
	String txt = getResString(txtResId);
	setLeftText(txt,listener);
}

/**
 * The String form carries the work for the int and listener-less overloads, which resolve text and
 * pass null.
 */
protected void setLeftText(String txt, View.OnClickListener listener){
	loadLeftButton();
	if (btnLeft != null) {
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setText(txt);
		if(listener != null){
			btnLeft.setOnClickListener(listener);
			viewLeft.setOnClickListener(listener);
		}
	}
}

protected void setRightText(int txtResId){
	String str = getResString(txtResId);
	setRightText(str);
}

protected void setRightText(String txt){
	setRightText(txt,null);
}

protected void setRightText(int txtResId, View.OnClickListener listener){
	String txt = getResString(txtResId);
	setRightText(txt,listener);
}

/**
 * Same flow as setLeftText, but through loadRightButton, so the right button is looked up again
 * each time.
 */
protected void setRightText(String txt, View.OnClickListener listener){
	loadRightButton();
	if (btnRight != null) {
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText(txt);
		if(listener != null){
			btnRight.setOnClickListener(listener);
			viewRight.setOnClickListener(listener);
		}
	}
}

protected void showRightRefresh(View.OnClickListener listener){
	setRightPic(ResourceIds.DrawableIds.refresh,listener);
}

/**
 * The icon, like the left one, is put in the button's left compound slot.
 */
protected void setRightPic(int resId,View.OnClickListener listener){
	loadRightButton();
	if (btnRight != null) {
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setCompoundDrawables(getIconDrawable(resId), null, null, null);
		if(listener != null){
			btnRight.setOnClickListener(listener);
			viewRight.setOnClickListener(listener);
		}
	}
}

protected void hiddenLeft(){
	// Only the button is hidden; the companion view keeps its visibility and listener.
	if(btnLeft!=null){
		btnLeft.setVisibility(View.GONE);
	}
}

protected void hiddenRight(){
	if(btnRight!=null){
		btnRight.setVisibility(View.GONE);
	}
}

private Drawable getIconDrawable(int resId){
	Drawable drawable = getResources().getDrawable(resId);
	// Bounds are set to an 18 dp square, converted to pixels by TimeFormatter.dipToPx, because
	// setCompoundDrawables needs explicit bounds.
	drawable.setBounds(0, 0, (int)TimeFormatter.dipToPx(this, 18.0F), (int)TimeFormatter.dipToPx(this, 18.0F));
	return drawable;
}

public void setLeftBackgroudResourceId(int resId) {
	if (btnLeft != null) {
		btnLeft.setBackgroundResource(resId);
	}
}

public Drawable getLeftBackgroudDrawable() {
	return btnLeft != null ? btnLeft.getBackground() : null;
}

public void setRightBackgroudResourceId(int resId) {
	if (btnRight != null) {
		btnRight.setBackgroundResource(resId);
	}
}

public Drawable getRightBackgroudDrawable() {
	return btnRight != null ? btnRight.getBackground() : null;
}

public void setTitleBackgroudResourceId(int resId) {
	if (txtTitle != null) {
		txtTitle.setBackgroundResource(resId);
	}
}

public Drawable getTitleBackgroudDrawable() {
	return txtTitle != null ? txtTitle.getBackground() : null;
}

protected void openNetSetting() {
	Intent intent;
	// Above API level 10 the wireless settings action is used; older levels target the settings
	// component by class name with a VIEW action.
	if (Build.VERSION.SDK_INT > 10) {
		intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
	} else {
		intent = new Intent();
		ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
		intent.setComponent(component);
		intent.setAction("android.intent.action.VIEW");
	}
	startActivity(intent);
}

@Override
protected void showToast(int msgResId) {
	String msg = getResources().getString(msgResId);
	showToast(msg);
}

/**
 * 显示toast信息
 */
@Override
public void showToast(String msg) {
	// The overloads without colours all pass -1 for background and text colour.
	showToast(msg, -1, -1);
}

protected void showToast(String msg, int bgColor, int txtColor) {
	ToastManager.getInstance().showToast(this, msg, ResourceIds.LayoutIds.toast_msg, ResourceIds.ViewIds.txt_toast_message,
			Gravity.CENTER, bgColor, txtColor);
}

protected void showToastBottom(String msg) {
	showToastBottom(msg, -1, -1);
}

protected void showToastBottom(String msg, int bgColor, int txtColor) {
	ToastManager.getInstance().showToast(this, msg, ResourceIds.LayoutIds.toast_msg, ResourceIds.ViewIds.txt_toast_message,
			Gravity.BOTTOM, bgColor, txtColor);
}

/**
 * 文本显示在顶部
 */
protected void showToastTop(String msg) {
	showToastTop(msg, -1, -1);
}

/**
 * Builds a Toast directly from the greet layout, centred with short duration, on the application
 * context rather than through ToastManager.
 */
protected void showGreetToast() {
	LayoutInflater inflater = getLayoutInflater();
	View layout = inflater.inflate(ResourceIds.LayoutIds.toast_greet,
			(ViewGroup) findViewById(ResourceIds.ViewIds.lin_toast_greet));
	Toast toast = new Toast(getApplicationContext());
	toast.setGravity(Gravity.CENTER, 0, 0);
	toast.setDuration(Toast.LENGTH_SHORT);
	toast.setView(layout);
	toast.show();
}

protected void showToastTop(String msg, int bgColor, int txtColor) {
	ToastManager.getInstance().showToast(this, msg, ResourceIds.LayoutIds.toast_msg, ResourceIds.ViewIds.txt_toast_message,
			Gravity.TOP, bgColor, txtColor);
}

private void cancelTimer() {
	// A pending tick is removed only when both handler and runnable exist; the count is reset
	// either way.
	if (handler != null && runnable != null) {
		handler.removeCallbacks(runnable);
	}
	timerCount = 0;
}

private void initTimer() {
	// A running countdown is cancelled first, so a second call starts again from zero. The Handler
	// created here is bound to the calling thread's Looper.
	cancelTimer();
	if (handler == null) {
		handler = new Handler();
	}
}

/**
 * Hook that the polling loop calls once the presenter reports cached data; empty by default.
 */
protected void netCanUse() {

}

protected void showToast(final int msgResId, final int seconds) {
	initTimer();
	// The runnable is built once and reused, so msgResId and seconds captured by the first call
	// stay in effect for later calls.
	if (runnable == null) {
		runnable = new Runnable() {
			public void run() {
				BasePresenter presenter = getPresenter();
				if (presenter != null) {
					// Polling stops as soon as the presenter reports cached data: the timer is
					// cancelled, the success string is shown and netCanUse is called. With no
					// presenter, the tick neither reposts nor counts, so polling stops silently.
					if (presenter.hasCachedData()) {
						cancelTimer();
						showToast(ResourceIds.StringIds.net_unable_open_net_success);
						netCanUse();
					} else {
						timerCount++;
						// Example with seconds = 10: counts 1 to 9 each show the message and
						// repost; at count 10 the timer and toast are cancelled and the settings
						// dialog opens.
						if (timerCount >= seconds) {
							cancelTimer();
							cancelToast();
							openNetSettingDialog(
									ResourceIds.StringIds.dialog_title_err_net,
									ResourceIds.StringIds.net_unable_prompt,
									ResourceIds.StringIds.net_unable_open_netsetting,
									ResourceIds.StringIds.btn_open_net_cancel,
									YFBaseActivity.this,
									new DialogResultCallback() {
										@Override
										public void onResult(Dialog dialog, int which) {
											// 0 is the positive button as mapped by
											// openNetSettingDialog; 1, the negative button, does
											// nothing here.
											if (0 == which) {
												openNetSetting();
											}
										}
									});
						} else {
							showToast(msgResId);
							// this is the Runnable itself, so each tick schedules the next one.
							handler.postDelayed(this, TIME_REEXECUTED);
						}
					}
				}
			}
		};
	}
	// The first tick runs at once, with no delay.
	handler.postDelayed(runnable, 0);
}

public void netUnable() {
	BasePresenter presenter = getPresenter();
	// The dialog appears only when a presenter exists and has no cached data. The positive button
	// releases the presenter and starts a 10-tick polling run.
	if (presenter != null && !presenter.hasCachedData()) {
		hideProgress();
		openNetSettingDialog(
				ResourceIds.StringIds.dialog_title_err_net,
				ResourceIds.StringIds.net_unable,
				ResourceIds.StringIds.btn_open_net,
				ResourceIds.StringIds.btn_open_net_cancel,
				YFBaseActivity.this,
				new DialogResultCallback() {
					@Override
					public void onResult(Dialog dialog, int which) {
						if (0 == which) {
							getPresenter().release();
							showToast(ResourceIds.StringIds.net_unable_opening_net, 10);
						}
					}
				});
	}
}

public void netUnablePrompt() {
	hideProgress();
	showToast(ResourceIds.StringIds.net_unable_prompt);
}

public void startRequestData() {

}

private void openNetSettingDialog(int titleResId, int msgResId, int btnPositiveResId, int btnNegativeResId, final Context context, final DialogResultCallback icdc) {
	// No dialog is shown once the activity is finishing. The dialog cannot be cancelled, so the
	// user must pick a button.
	if (!YFBaseActivity.this.isFinishing()) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msgResId);
		builder.setTitle(titleResId);
		builder.setCancelable(false);
		builder.setPositiveButton(btnPositiveResId, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				try {
					// The positive button reports which = 0 and the negative reports 1, both with
					// a null dialog. Only the positive callback's exceptions are caught and
					// printed.
					icdc.onResult(null, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton(btnNegativeResId, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				icdc.onResult(null, 1);
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}
}

public void requestDataFail(String msg) {
	hideProgress();
	// A null or empty message falls back to the generic request-failure string.
	if (TextUtils.isEmpty(msg)) {
		showToast(ResourceIds.StringIds.error_request_fail);
	} else {
		showToast(msg);
	}
}

@Override
protected BasePresenter getPresenter() {
	return iWidget != null ? iWidget.getPresenter() : null;
}

/**
 * 注册系统网络状态广播处理器
 */
public void registBrodCast() {
	IntentFilter mFilter = new IntentFilter();
	// This action string is the one the receiver compares against
	// ConnectivityManager.CONNECTIVITY_ACTION.
	mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
	registerReceiver(receiver, mFilter);
	//注册相应广播
	registRefreshCast();
}

/**
 * 注册自定义广播处理器
 */
public void registRefreshCast() {
	// Each call creates a new receiver, and only the latest one is kept for onDestroy to
	// unregister.
	lbm = LocalBroadcastManager.getInstance(this);
	refreshBroadCast = new RefreshBroadcastReceiver();
	IntentFilter mFilter = new IntentFilter();
	// The filter's action is the current user name from the view host, so only local broadcasts
	// sent with that exact action reach refreshData.
	mFilter.addAction(ServiceLocator.getViewHost().getUserName());
	lbm.registerReceiver(refreshBroadCast, mFilter);
}

private BroadcastReceiver receiver = new BroadcastReceiver() {
	private ConnectivityManager connectivityManager;
	private NetworkInfo networkInfo;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// Connectivity is read at receive time; a null or unavailable active network ends the
			// handling.
			connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				// netisAvailable fires only when TimeFormatter.getNetworkType reports "wifi", "3g"
				// or "4g"; other type strings are ignored.
				if ((TimeFormatter.getNetworkType(context).equals("wifi") || TimeFormatter.getNetworkType(context).equals("3g") || TimeFormatter.getNetworkType(context).equals("4g"))) {
					netisAvailable();
				}
			}
		}
	}

};

/**
 * Empty hook called by the connectivity receiver when a qualifying network becomes available.
 */
protected void netisAvailable() {

}

/**
 * 子类需要重写此方法，以实现得到数据后的操作
 */
protected void refreshData() {

}

/**
 * 带权限的操作
 */
public void performCodeWithPermission(String permissionDes, PermissionCallback runnable, String... permissions) {
	// With no permissions nothing happens: the callback is neither stored nor called.
	if ((permissions == null) || (permissions.length == 0)) {
		return;
	}
	this.permissionRunnable = runnable;

	// Below API 23 permissions are granted at install, so the callback fires at once, as it does
	// when every permission is already granted.
	if (Build.VERSION.SDK_INT >= 23 && !checkPermissionGranted(permissions)) {
		if (shouldShowRequestPermissionRationale(permissions)) {
			// If any permission wants a rationale, the explanation dialog is shown instead of the
			// system request.
			showDialog(permissionRequestCode, permissions);
		} else {
			ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
		}
	} else {
		if (permissionRunnable != null) {
			permissionRunnable.hasPermission();
			permissionRunnable = null;
		}
	}
}

/**
 * Fixed request code 0; onRequestPermissionsResult handles only this code and passes others to
 * super.
 */
private int permissionRequestCode = 0;

private boolean checkPermissionGranted(String[] permissions) {
	// Every permission is checked, and any one not granted makes the result false.
	boolean flag = true;
	for (String p : permissions) {
		if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
			flag = false;
		}
	}
	return flag;
}

private boolean shouldShowRequestPermissionRationale(String[] permissions) {
	// Returns true as soon as any permission wants a rationale.
	boolean flag = false;
	for (String p : permissions) {
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
			flag = true;
			break;
		}
	}
	return flag;
}

@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
	// Exactly one of hasPermission or noPermission fires for a matching result, then the callback
	// is cleared.
	if (requestCode == permissionRequestCode) {
		// Every grant result must be granted.
		if (verifyPermissions(grantResults)) {
			if (permissionRunnable != null) {
				permissionRunnable.hasPermission();
				permissionRunnable = null;
			}
		} else {
			if (permissionRunnable != null) {
				permissionRunnable.noPermission();
				permissionRunnable = null;
			}
		}
	} else {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}

/**
 * Check that all given permissions have been granted by verifying that each entry in the
 * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
 *
 * @param grantResults The permission grant results
 * @return true if all permissions are granted, false otherwise.
 */
public boolean verifyPermissions(int[] grantResults) {
	// At least one result must be checked.
	if (grantResults.length < 1) {
		// An empty result array, as delivered when a request is interrupted, counts as not
		// granted.
		return false;
	}

	// Verify that each required permission has been granted, otherwise return false.
	for (int result : grantResults) {
		if (result != PackageManager.PERMISSION_GRANTED) {
			return false;
		}
	}
	return true;
}


/**
 * Callback for performCodeWithPermission; each completed request calls at most one of its methods.
 */
public interface PermissionCallback {

	public void hasPermission();

	public void noPermission();
}

/**
 * Held in a field so the button's click listener can dismiss it.
 */
private Dialog dialog = null;

/**
 * The dialog cannot be cancelled, so its button is the only way out. That click dismisses it,
 * issues the permission request and finishes this activity in the same step.
 */
public void showDialog(final int requestCode, final String[] permissions) {
	dialog = new Dialog(this, ResourceIds.StyleIds.dialog);
	View view = View.inflate(this, ResourceIds.LayoutIds.dialog_nopermissions_tips, null);
	Button btn_ok_withdrawals = (Button) view.findViewById(ResourceIds.ViewIds.btn_ok_withdrawals);
	btn_ok_withdrawals.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {//已被拒绝
			dialog.dismiss();
			ActivityCompat.requestPermissions(YFBaseActivity.this, permissions, requestCode);
			YFBaseActivity.this.finish();
		}
	});
	dialog.getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	dialog.setContentView(view);
	dialog.setCancelable(false);
	dialog.show();

}

/**
 * 接收自定义刷新广播，刷新界面
 */
class RefreshBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context arg0, Intent arg1) {
		// The action is compared with the user name read at receive time, not the one captured
		// when the receiver was registered.
		if (arg1.getAction().equals(ServiceLocator.getViewHost().getUserName())) {
			refreshData();
		}
	}
}
}
