package com.app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.app.activity.image.BasePresenter;
import com.app.model.AppManager;
import com.app.model.message.BaseModel;

import java.util.Locale;

/**
 * Base of every screen. Each activity's layout is chosen by one rule: "activity_" followed by the
 * class name without "Activity", in lower snake case (LoginActivity uses activity_login,
 * UserPhotoPagerActivity uses activity_user_photo_pager). A screen with no such layout sets its own.
 * Forms travel between screens as the "param" extra, as the app's notification route hands them.
 */
public abstract class BaseActivity extends Activity {

	private static final String EXTRA_FORM = "param";

	/** True while no screen of the app is in the foreground. */
	public static boolean isBack = false;

	private ProgressDialog progressDialog = null;
	private Toast toast = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().setCurrentActivity(this);
		int layoutId = getResources().getIdentifier(layoutName(getClass()), "layout", getPackageName());
		if (layoutId != 0) {
			setContentView(layoutId);
		}
		onCreateContent(savedInstanceState);
		onAfterCreate(savedInstanceState);
	}

	static String layoutName(Class<?> activity) {
		String name = activity.getSimpleName().replaceAll("Activity$", "");
		return "activity_" + name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.US);
	}

	/** The content view is set: look up the views of the screen. */
	protected void onCreateContent(Bundle savedInstanceState) {
	}

	/** The screen's widget is created: attach the screen's own actions. */
	protected void onAfterCreate(Bundle savedInstanceState) {
		addViewAction();
	}

	protected void addViewAction() {
	}

	protected BasePresenter getPresenter() {
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isBack = false;
		AppManager.getInstance().setCurrentActivity(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (AppManager.getInstance().getCurrentActivity() == this) {
			isBack = true;
		}
	}

	@Override
	protected void onDestroy() {
		hideProgress();
		if (AppManager.getInstance().getCurrentActivity() == this) {
			AppManager.getInstance().setCurrentActivity(null);
		}
		super.onDestroy();
	}

	public String getResString(int resId) {
		return getResources().getString(resId);
	}

	protected void showToast(int msgResId) {
		showToast(getResString(msgResId));
	}

	public void showToast(String msg) {
		cancelToast();
		toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	protected void cancelToast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	public void showProgress(int msgResId, boolean cancelable) {
		showProgress(getResString(msgResId), cancelable);
	}

	public void showProgress(String msg) {
		showProgress(msg, true);
	}

	public void showProgress(String msg, boolean cancelable) {
		if (isFinishing()) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void requestDataFinish() {
		hideProgress();
	}

	/** Opens another screen, handing it the form (read there by getParam). */
	public void goTo(Class<? extends Activity> activity, BaseModel form) {
		Intent intent = new Intent(this, activity);
		if (form != null) {
			intent.putExtra(EXTRA_FORM, form);
		}
		startActivity(intent);
	}

	/** The form this screen was opened with, or null. */
	public BaseModel getParam() {
		return (BaseModel) getIntent().getSerializableExtra(EXTRA_FORM);
	}

	/** Tells the app's service whether the app goes to the background. */
	protected void sendBackIntentToService(boolean back) {
		Class<?> service = AppManager.getInstance().getAppConfig().homeClass;
		if (service != null) {
			Intent intent = new Intent(this, service);
			intent.putExtra("type", 1);
			intent.putExtra("back", back);
			startService(intent);
		}
	}
}
