/*
 * Hosts BatchGreetWidget and answers its BatchGreetUi callbacks. The widget is bound and
 * initialised in onCreateWidget, the right-hand skip text makes it send its greetings, and loading
 * shows or hides a progress dialog. toMain, skipToMain and the back key all open MainActivity and
 * finish this screen.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.app.activity.YFBaseActivity;
import com.app.batchgreet.BatchGreetUi;
import com.app.batchgreet.BatchGreetWidget;
import com.app.ui.BaseWidget;

public class BatchGreetActivity extends YFBaseActivity implements BatchGreetUi {
     private BatchGreetWidget iwidget ;
	
	@Override
	protected BaseWidget onCreateWidget() {
		iwidget = (BatchGreetWidget) findViewById(R.id.widget_batch_greet);
		iwidget.setWidgetView(this);
		iwidget.initWidget();
		setRightText(R.string.skip, new View.OnClickListener() {
 			@Override
			public void onClick(View v) {
 				iwidget.sendGreetings();
 			}
 		});
		setTitle(getResources().getString(R.string.txt_batch_greet_tuijian));
		return iwidget;
	}
	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showToastss(String msg) {
		showToast(msg);
	}

	@Override
	public void startRequestData() {
		super.startRequestData();
		showProgress(R.string.string_user_get_phone_check_num,true);
	}

	@Override
	public void requestDataFinish() {
		super.requestDataFinish();
		hideProgress();
	}

	@Override
	public void toMain() {
		goTo(MainActivity.class, null);
		this.finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is consumed, leading to MainActivity instead of the previous screen;
		// other keys return false without reaching super.
		boolean consume = false ;
		if(keyCode==KeyEvent.KEYCODE_BACK){
			consume = true ;
			goTo(MainActivity.class, null);
			this.finish();
		}
		return consume;
	}

	@Override
	public void showBatchGreetToasts() {
		showGreetToast();
	}
	public void skipToMain(){
		goTo(MainActivity.class, null);
		this.finish();
	}

}
