/*
 * Lists the payment methods fetched from the server and sends the user on to either the card form
 * or a web payment page. onCreate builds an empty list and starts two requests, the method list
 * and the client IP, that share one listener. It also records app and device details into the
 * shared GarnoDex request info. The listener forwards each result to resultHandler. That handler
 * either jumps straight to a preselected method found in the response, or fills mData and
 * refreshes the list. Row taps and the preselected path both write "methods"; for non-card methods
 * they sign and encode the request info before starting WebPayActivity.
 */
package com.garnodex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.garnodex.GarnoDex;
import com.garnodex.OceanConfig;
import com.garnodex.http.GarnoDexDoHttp;
import com.garnodex.util.CommonUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class MethodsActivity extends Activity
{
	
	/**
	 * Shown in onCreate before the requests start, and dismissed by resultHandler when a method
	 * list arrives (case 0) or a request fails (-99).
	 */
	private ProgressDialog progressDialog;
	private ImageLoader    imageloader;
	/**
	 * Rows behind PayMethodsAdapter, each holding itemTitle, itemImgUrl and supportCardTypes as
	 * built by getData. The whole list is replaced when the method list arrives, not edited in
	 * place.
	 */
	private List<Map<String, Object>> mData;
	private DisplayImageOptions options;
	
	//fetch string resource
	private String getResString(String resString){
		// Resolves the name to an id through MResource at run time, then reads the string for that
		// id.
		String retString = this.getString(MResource.getStringID(this.getApplication(), resString));		
		return retString;
	}
	//handle the back key: report the cancel to the listener and close
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean isHandle = true;
		
		// Back on this screen counts as a user cancel. The listener, if set, gets result false
		// with the user-cancel code, then the activity finishes with result code 26. Returning
		// true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {		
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
		else {
			isHandle = super.onKeyDown(keyCode, event);
		}
		return isHandle;
	}

	/**
	 * Created with the activity on the main thread, so the list and dialog updates here run on
	 * that thread whichever thread calls onFinish.
	 */
	private Handler resultHandler = new Handler(){
		public void handleMessage(Message msg) {
			// msg.what is the request type's ordinal as set in onFinish, so cases 0 and 2 depend
			// on the declaration order of OceanReqType. A value of -99 marks a request that
			// returned no data.
			switch(msg.what){
			case 0:
				progressDialog.dismiss();
				List<Map<String, Object>> data = (List<Map<String, Object>>) msg.obj;
				
				// A method already named in the request info lets the user skip the list;
				// containMethod matches it against the raw name field of each entry.
				String method = GarnoDex.getInstance().getReqInfoValue("methods");
				Map<String, Object> rtnValue = containMethod(data, method);
				
				if (null != rtnValue) {
					
					GarnoDex.getInstance().setReqInfoValue("methods", method);
					
					if (method.equalsIgnoreCase("Credit Card")) {
						
						String supportCardTypes = (String) rtnValue.get("supportCardTypes");
						Intent intent = new Intent(getApplication(), CreditCardActivity.class);
						intent.putExtra("supportCardTypes", supportCardTypes);
						// finish comes before startActivity so this screen does not stay in the
						// back stack behind the next one; the tap handler below uses the same
						// order.
						finish();
						startActivity(intent);
					}
					else {
						String url = "";
						if (GarnoDex.getInstance().getTestMode()){
							url = OceanConfig.kWebPayServiceURL() + "test";
						}
						else{
							url = OceanConfig.kWebPayServiceURL() + "pay";
						}
						// The signature is computed over the request info and stored back into it
						// before getPostString reads the same map.
						String signValue = CommonUtil.getSignValue(GarnoDex.getReqInfo(), GarnoDex.OceanSignType.OceanSignTypeWeb);
						GarnoDex.getInstance().setReqInfoValue("signValue", signValue);
						
						String postString = CommonUtil.getPostString(GarnoDex.getReqInfo());
						byte[] data1;
						try {
							// The form body travels to WebPayActivity as UTF-8 bytes, which it
							// hands to WebView.postUrl.
							data1 = postString.getBytes("UTF-8");

							Intent intent = new Intent(getApplication(), WebPayActivity.class);
							intent.putExtra("url", url);
							intent.putExtra("data", data1);
							finish();
							startActivity(intent);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}
				else{
		
					// No preselected match, so the rows are rebuilt. The existing adapter reads
					// mData on every call, so telling it the data changed is enough to redraw.
					mData = getData(data);							
				 
					ListView listView = (ListView) findViewById(MResource.getResID(getApplication(), "methodsListView"));
					BaseAdapter adapter = ((BaseAdapter)listView.getAdapter());
					adapter.notifyDataSetChanged();
				}
				
				break;
			case 2:
							
				// Stores the client IP string under billing_ip; nothing on screen changes.
				GarnoDex.getInstance().setReqInfoValue("billing_ip", (String)msg.obj);
				break;
			case -99:
				progressDialog.dismiss();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	private GarnoDexDoHttp.DoHttpListener doHttpListener = new GarnoDexDoHttp.DoHttpListener(){

		@Override
		public void onFinish(GarnoDex.OceanReqType reqType, Object data, String ErrCode) {
			Message msg = new Message();
			// A null result becomes a -99 message carrying the error code. That message only
			// dismisses the dialog and leaves the list as it was.
			if (null != data){
				msg.what = reqType.ordinal();
				msg.obj = data;
			}
			else{
				msg.what = -99;
				msg.obj = ErrCode;
			}
			resultHandler.sendMessage(msg);
		}
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// mData must be non-null before the adapter is attached, because getCount reads its size;
		// getData(null) gives an empty list.
		mData = getData(null);
		Context ctx = getApplication();		
		this.setContentView(MResource.getLayoutID(ctx, "activity_methods"));

		// The shared ImageLoader must be initialised before any row calls displayImage. LIFO order
		// processes the newest display requests first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx) 
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.build();
		ImageLoader.getInstance().init(config);
		imageloader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)		
		.build();
		
		
		
		ListView listView = (ListView) findViewById(MResource.getResID(ctx, "methodsListView"));		
		PayMethodsAdapter adapter = new PayMethodsAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the tapped row's position in mData. The value stored is itemTitle, which
				// getData replaces with showName when one is present, so "methods" may hold the
				// display name rather than the server name.
				String payMethod = (String) mData.get(arg2).get("itemTitle");
				
				GarnoDex.getInstance().setReqInfoValue("methods", payMethod);
				
				// Only a title equal to Credit Card, ignoring case, opens the card form. It passes
				// that row's cardType string, or an empty string when the server gave none.
				if (payMethod.equalsIgnoreCase("Credit Card")) {
					
					String supportCardTypes = (String) mData.get(arg2).get("supportCardTypes");
					Intent intent = new Intent(getApplication(), CreditCardActivity.class);
					intent.putExtra("supportCardTypes", supportCardTypes);
					finish();
					startActivity(intent);
					
				}
				else {
					String url = "";
					if (GarnoDex.getInstance().getTestMode()){
						url = OceanConfig.kWebPayServiceURL() + "test";
					}
					else{
						url = OceanConfig.kWebPayServiceURL() + "pay";
					}
					String signValue = CommonUtil.getSignValue(GarnoDex.getReqInfo(), GarnoDex.OceanSignType.OceanSignTypeWeb);
					GarnoDex.getInstance().setReqInfoValue("signValue", signValue);
					
					String postString = CommonUtil.getPostString(GarnoDex.getReqInfo());
					byte[] data;
					try {
						data = postString.getBytes("UTF-8");

						Intent intent = new Intent(getApplication(), WebPayActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("data", data);
						finish();
						startActivity(intent);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
			
		});
		

		// The dialog cannot be cancelled by the user; it stays until resultHandler dismisses it.
		progressDialog = ProgressDialog.show(MethodsActivity.this, getResString("Loading"),
				getResString("Wait"), true, false);		
		
		// Both requests share doHttpListener, and their results are told apart only by msg.what.
		GarnoDexDoHttp http = new GarnoDexDoHttp(doHttpListener);
		http.reqType = GarnoDex.OceanReqType.OceanReqTypePayMethods;
		http.doHttp();
		
		GarnoDexDoHttp httpQueryIp = new GarnoDexDoHttp(doHttpListener);
		httpQueryIp.reqType = GarnoDex.OceanReqType.OceanReqTypeGetIP;
		httpQueryIp.doHttp();
		
		// Runs before either response is handled, because handler messages are processed only
		// after onCreate returns. It adds app and device details to the request info that later
		// signing reads.
		getAppInfo();
		
	}
	
	private Map<String, Object> containMethod(List<Map<String, Object>> data, String method) {
		Map<String, Object> rtnValue = null;
		
		if (null == data) {
			return rtnValue;
		}
		
		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> tmp = data.get(i);
			
			String methodName = (String) tmp.get("name");
			
			if (methodName.equals(method)) {
				String methodIcon = (String)tmp.get("logoUrl");
				String url = methodIcon + "/" + methodName +"@3x.png";
				String supportCardTypes = (String) tmp.get("cardType");
				if (null == supportCardTypes) {
					supportCardTypes = "";
				}
				
				rtnValue = new HashMap<String, Object>();
				rtnValue.put("itemTitle", methodName);
				rtnValue.put("itemImgUrl", url);
				rtnValue.put("supportCardTypes", supportCardTypes);
				
				break;
			}
		}
		
		return rtnValue;
	}
	
	/**
	 * Maps each server entry to a row in input order. The image URL always uses the raw name,
	 * while the title prefers a non-empty showName, and a missing cardType becomes an empty
	 * string. Null input gives an empty list.
	 */
	private List<Map<String, Object>> getData(List<Map<String, Object>> data) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		if (data == null) {			
			return list;
		}
		for (int i = 0; i < data.size(); i++) {
			Map<String, Object> tmp = data.get(i);
			Map<String, Object> map = new HashMap<String, Object>();
			String methodName = (String) tmp.get("name");						
			String methodIcon = (String)tmp.get("logoUrl");
			String url = methodIcon + "/" + methodName +"@3x.png";
			String showName = (String) tmp.get("showName");
			if (showName != null && showName.length()>0){
				methodName = showName;
			}			
			map.put("itemTitle", methodName);
			map.put("itemImgUrl", url);
			String supportCardTypes = (String) tmp.get("cardType");
			if (null == supportCardTypes) {
				supportCardTypes = "";
			}
			map.put("supportCardTypes", supportCardTypes);
			list.add(map);
		}
		return list;
	}
	/**
	 * Fills cart_info with the app label and cart_api as version;package;deviceId. An exception
	 * leaves the parts not yet read as empty strings, so both separators are always present.
	 */
	private void getAppInfo(){

		String appName = "";
		String appVersion = "";
		String appPackage = "";
		String deviceId = "";
		try {
			PackageInfo pkg = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			appName = pkg.applicationInfo.loadLabel(this.getPackageManager()).toString();
			appVersion = pkg.versionName;
			appPackage = pkg.packageName;
			
			TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);  
			deviceId = tm.getDeviceId();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		GarnoDex.getInstance().setReqInfoValue("cart_info", appName);
		
		String cart_api = appVersion+";"+appPackage+";"+deviceId;
		GarnoDex.getInstance().setReqInfoValue("cart_api", cart_api);
	}
		
	/**
	 * Caches a row's views in its tag so recycled rows skip findViewById.
	 */
	public final class ViewHolder {
		public ImageView img;
		public TextView title;
	}
	
	public class PayMethodsAdapter extends BaseAdapter{
		
		private LayoutInflater mInflater;

		public PayMethodsAdapter(Context context){
			this.mInflater = LayoutInflater.from(context); 
		}
		
		@Override
		public int getCount() {
			
			// Read on every layout pass, so replacing mData and calling notifyDataSetChanged is
			// enough to refresh the list.
			return mData.size();
		}

		@Override
		public Object getItem(int pos) {
			return null;
		}

		@Override
		public long getItemId(int pos) {
			
			return 0;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			 ViewHolder holder = null;
			 // A null convertView means no recycled row is available, so a new one is inflated
			 // with a fresh holder. Otherwise the holder stored in its tag is reused.
			 if (convertView == null) {
				Context ctx = getApplication();
				holder=new ViewHolder();
				convertView = mInflater.inflate(MResource.getLayoutID(getApplication(), "activity_methods_item"), null);
	
				holder.img = (ImageView)convertView.findViewById(MResource.getResID(ctx, "itemImg"));
				holder.title = (TextView)convertView.findViewById(MResource.getResID(ctx, "itemTitle"));
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder)convertView.getTag();
			}
			
			// The holder's ImageView is re-targeted on each bind, so a recycled row loads the
			// image for its new position, with in-memory caching.
			imageloader.displayImage((String)mData.get(pos).get("itemImgUrl"), holder.img,options);
			holder.title.setText((String)mData.get(pos).get("itemTitle"));
			
			return convertView;
		}
		
	}
}
