/*
 * Shows a dialog-styled activity, blurred behind and 80 percent of the screen wide, whose title,
 * description and two button labels come from a NotifiesItemB cached by the view host under
 * "payfaild". Either button closes it, and the OK button also opens the item's URL through the
 * host's input view. The back key is swallowed, so the buttons are the way to leave.
 */
package com.lanlalor.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.config.AppHost;
import com.app.config.ServiceLocator;
import com.app.model.protocol.bean.NotifiesItemB;
import com.app.ui.AvatarUtils;

public class DialogActivity extends Activity implements android.view.View.OnClickListener{

	private TextView title;
	private TextView des;
	private TextView cancel;
	private TextView ok;
	private AppHost appController;
	private NotifiesItemB itemB;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
				WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		setContentView(R.layout.activity_payfaild);
		buildWindow();
		title = (TextView) findViewById(R.id.tv_payfaild_title);
		des = (TextView) findViewById(R.id.tv_payfaild_des);
		cancel = (TextView) findViewById(R.id.btn_pay_cancel);
		ok = (TextView) findViewById(R.id.btn_pay_ok);

		AvatarUtils.applyFont(cancel);
		AvatarUtils.applyFont(ok);
		cancel.setOnClickListener(this);
		ok.setOnClickListener(this);
		appController = ServiceLocator.getViewHost();
		// When nothing is cached, itemB stays null and the layout's own texts are kept; likewise
		// each field replaces its label only when it is non-empty.
		itemB = (NotifiesItemB) appController.getCachedValue("payfaild",true);
		if(null!=itemB){
		if (!TextUtils.isEmpty(itemB.getTitle())) {
			title.setText(itemB.getTitle());
		}
		if(!TextUtils.isEmpty(itemB.getDesc())){
			des.setText(itemB.getDesc());
		}
		if(!TextUtils.isEmpty(itemB.getCancel())){
			cancel.setText(itemB.getCancel());
		}
		if(!TextUtils.isEmpty(itemB.getOk())){
			ok.setText(itemB.getOk());
		}
		}
		
	}

	private void buildWindow(){
		WindowManager m = getWindowManager(); 
		Display d = m.getDefaultDisplay(); //为获取屏幕宽、高 
		WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值 
		// The width is 80 percent of the default display width, truncated to an int; a
		// 1080-pixel-wide display gives 864.
		p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8 
		getWindow().setAttributes(p); //设置生效 
	}
	
	@Override
	public void onClick(View v) {
		// finish only schedules closing, so the switch below still runs and can open the web page.
		this.finish();
		   switch (v.getId()) {
		case R.id.btn_pay_ok:
			if (itemB != null) {
				appController.getInputView().openWeb(itemB.getUrl());
			}
			break;
		default:
			break;
		}
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back presses are consumed here, and every other key goes to the default handling.
	        if (event.getAction() == KeyEvent.ACTION_DOWN
	                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
}
