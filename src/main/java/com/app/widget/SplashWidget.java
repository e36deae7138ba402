/*
 * Splash-screen widget that can show an ad before handing control to the host view's startProcess.
 * initData uses the host view and presenter, so setWidgetView and getPresenter must have run
 * first. Without permission, a non-cancelable dialog offers only a button that finishes the host.
 * showAdvert loads the ad image, starts a skip countdown and shows the logo. The countdown ending,
 * the skip button, or a return after an ad tap all lead to startProcess.
 */
package com.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.app.activity.image.BasePresenter;
import com.app.activity.image.ImageLoadPresenter;
import com.app.model.protocol.bean.AdvertisingsB;
import com.app.ui.BaseView;
import com.app.ui.BaseWidget;
import com.app.util.SpUtil;

import java.io.File;

/**
 * 闪屏split页 添加广告页
 */
public class SplashWidget extends BaseWidget implements AdvertView{

	private ImageView adImage;
	private Button skipButton;
	private SplashPresenter presenter;
	private WidgetView view;
	private Dialog dialog = null;
	private Handler handler = new Handler();
	SkipCountDownTimer countDownTimer;
	View logoView;

	public SplashWidget(Context context) {
		super(context);
	}

	public SplashWidget(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public SplashWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void initView() {
		setContentView(R.layout.widget_splash);
		adImage =  (ImageView) findViewById(R.id.iv_splash_ad);
		skipButton = (Button) findViewById(R.id.btn_splash_skip);
		logoView = findViewById(R.id.layout_logo_view);
	}

	@Override
	public void setWidgetView(BaseView iview) {
		this.view = (WidgetView) iview;
	}

	@Override
	protected void initData() {
		if(view.checkPermission()){
			presenter.startProcess();
		}else{
			showPermissionDialog();
		}
	}

	@Override
	protected void addListeners() {
		skipButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// startProcess is requested before the countdown is cancelled, so the timer's
				// onFinish cannot fire afterwards and repeat it.
				view.startProcess();
				if(countDownTimer != null) countDownTimer.cancel();
			}
		});
	}

	@Override
	public BasePresenter getPresenter() {
		// The presenter is created once and reused, and it receives this widget as its AdvertView.
		if(presenter == null)presenter = new SplashPresenter(this);
		return presenter;
	}

	@Override
	public void netUnable() {
	}

	@Override
	public void netUnablePrompt() {
	}

	@Override
	public void startRequestData() {
	}

	@Override
	public void requestDataFinish() {
	}

	@Override
	public void requestDataFail(String content) {
	}

	@Override
	public void startProcess() {
		view.startProcess();
	}
	
	@Override
	public void showAdvert(final AdvertisingsB advB) {
		// Strings starting with http go to the image loader, and anything else is treated as a
		// local file path.
		if(advB.image.startsWith("http") || advB.image.startsWith("https")){
			ImageLoadPresenter imageLoadPresenter = new ImageLoadPresenter(-1);
			imageLoadPresenter.displayImage(advB.image, adImage);
		}else{
			Uri uri = Uri.fromFile(new File(advB.image));
			adImage.setImageURI(uri);
		}
		adImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onAdvertClick(advB);
				// Hiding the skip button marks that the ad was tapped, and onRestart checks for
				// that state.
				skipButton.setVisibility(View.GONE);
				countDownTimer.cancel();
			}
		});
		logoView.setVisibility(View.VISIBLE);
		// The total is duration seconds times 1000 plus 1000 ms, ticking every second. Example: a
		// 3-second ad gives 4000 ms.
		countDownTimer =  new SkipCountDownTimer(advB.getDuration() * 1000 + 1000,1000,skipButton, this,getContext());
		skipButton.setVisibility(View.VISIBLE);
		countDownTimer.start();
		// The stored "splash_ad" entry is cleared each time an ad is shown.
		SpUtil.getInstance().putString("splash_ad","");
	}
	
	@Override
	public void dismissAdvert() {
		// Waits 1500 ms, then continues. onDetachedFromWindow removes this callback if the widget
		// goes away first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startProcess();
			}
		}, 1500);
	}

	@Override
	public boolean checkPermission() {
		return view.checkPermission();
	}

	public void showPermissionDialog(){
		dialog = new Dialog(view.getActivity(), R.style.dialog);
		View dialogView = View.inflate(view.getActivity(), R.layout.dialog_nopermissions_tips,null);
		Button btn_ok_withdrawals = (Button) dialogView.findViewById(R.id.btn_ok_withdrawals);
		btn_ok_withdrawals.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				view.onFinish();
			}
		});
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		dialog.setContentView(dialogView);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	public Activity getActivity() {
		return null;
	}

	@Override
	public void onFinish() {
			view.onFinish();
	}

	@Override
	public void onContinue() {
		super.onContinue();
		startProcess();
	}

	/** Back from the page that the tapped ad opened (which stopped the countdown): the start goes on. */
	@Override
	public void onRestart() {
		if (countDownTimer != null && skipButton.getVisibility() == View.GONE) {
			onContinue();
		}
	}

	/**
	 * This only acts when an ad countdown was created; without an ad it does nothing.
	 */
	public void cancelAdAndProcess(){
		if(countDownTimer != null){
			countDownTimer.cancel();
			startProcess();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling the timer and the pending delayed callback keeps startProcess from running
		// after the widget is detached.
		if(countDownTimer != null) countDownTimer.cancel();
		handler.removeCallbacksAndMessages(null);
	}

}
