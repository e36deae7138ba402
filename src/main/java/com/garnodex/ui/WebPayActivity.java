/*
 * Shows a web payment page: onCreate posts the byte body from the intent to the given URL in a
 * WebView. A progress dialog shows while pages load. Link clicks load in the same WebView through
 * loadurl, which shows the dialog first, and full progress sends a message that hides it. Back
 * steps through the WebView history, and once none is left it reports a user cancel and closes.
 */
package com.garnodex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnodex.GarnoDex;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class WebPayActivity extends Activity {
	private WebView webView;
	private  ProgressDialog progressDialog;
	//fetch string resource
	private String getResString(String resString){
		String retString = this.getString(MResource.getStringID(this.getApplication(), resString));		
		return retString;
	}

	/**
	 * Turns on JavaScript and zoom, disables saving form data, and fits wide pages to the screen.
	 * It must run before any load so the clients see the first page.
	 */
	@SuppressLint("SetJavaScriptEnabled") 
	public void initWebview(WebView wv){
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSaveFormData(false);
		wv.getSettings().setLoadWithOverviewMode(true);
		wv.getSettings().setUseWideViewPort(true);		
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setLoadWithOverviewMode(true);
		wv.getSettings().setBuiltInZoomControls(true);
		
		wv.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the URL here stops the WebView from loading it
				// again, and routes every link through the dialog-showing loadurl.
				loadurl(view,url);
				return true;
			}
			@Override 
			 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { 
			}
			 
		});
		wv.setWebChromeClient(new WebChromeClient(){

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only full progress hides the dialog; values below 100 leave it showing.
				if (newProgress == 100){
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
				
				super.onProgressChanged(view, newProgress);
			}

			
		});
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean isHandle = true;
		
		// Back goes to the previous page while history exists; only on the first page does it
		// cancel through Exit. Both paths consume the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); 
		}
		else  if(keyCode == KeyEvent.KEYCODE_BACK) {
			Exit(false);
		}		
		else {
			isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}
	/**
	 * Reports a user cancel to the listener, if one is set, then finishes with result code 26.
	 */
	public void Exit(boolean error){
		GarnoDex.GarnoDexListener payListener = GarnoDex.getListener();
		if (payListener != null) {
			Map<String,Object> rtn = new HashMap<String, Object>();
			rtn.put("result", false);
			rtn.put("errorCode", GarnoDex.OceanErrorCode.OPErrorCodeUserCancel);
			rtn.put("desc", "GarnoDex UserCancel");
			payListener.onResult(null, true, rtn);
		}
		Intent itn = new Intent();
		setResult(26, itn);
		finish();
	}
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				progressDialog.show();
				break;
			case 1:
				progressDialog.hide();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		};
	};
	public void loadurl(WebView view,String url){
		
		Message msg = new Message();
		msg.what = 0;
		handler.sendMessage(msg);
		
		view.loadUrl(url);
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(MResource.getLayoutID(this.getApplication(), "activity_payweb"));
		
		webView =(WebView)findViewById(MResource.getResID(this.getApplication(), "webPay"));
		initWebview(webView);
		// Built once here and reused across page loads; the user cannot dismiss it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle(getResString("Loading"));
		progressDialog.setMessage(getResString("Wait"));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		byte[] data = intent.getByteArrayExtra("data");
		Message msg = new Message();
		msg.what = 0;
		// The show message is queued before postUrl, so the dialog appears after onCreate returns,
		// while the page loads.
		handler.sendMessage(msg);
		webView.postUrl(url, data);
	}
	@Override
	protected void onDestroy() {
		// Dropping queued messages stops a pending show from running after the activity is gone;
		// dismiss releases the dialog's window.
		handler.removeCallbacksAndMessages(null);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	
}
