/*
 * Sends one of three gateway requests, chosen by reqType, on a background HttpThread and reports
 * the parsed result to a DoHttpListener. doHttp builds the URL and the form body. HttpThread posts
 * them and sends a message back to httpHandler, which turns the reply into XML nodes or an IP
 * string. It then calls onFinish with an error code: 0000 on success, 1002 for a failed or empty
 * reply, 1001 when parsing throws. reqType must be set before doHttp is called.
 */
package com.garnodex.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garnodex.OceanConfig;
import com.garnodex.GarnoDex;
import com.garnodex.GarnoDex.OceanReqType;
import com.garnodex.GarnoDex.OceanSignType;
import com.garnodex.http.HttpThread.HttpResult;
import com.garnodex.util.CommonUtil;
import com.garnodex.util.EncryptUtil;
import com.garnodex.util.XmlUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GarnoDexDoHttp {

	private DoHttpListener listener;
	private static String TAG="gateway response:";
	public OceanReqType reqType;
	
	public GarnoDexDoHttp(DoHttpListener httpListener) { 
		listener = httpListener;
	}
	
	public void doHttp() {
		
		StringBuffer content = new StringBuffer();
		StringBuffer buffer = new StringBuffer();		
		EncryptUtil encrypt;
		String postUrl = "";
		String signValue;
		if (reqType.compareTo(OceanReqType.OceanReqTypePayMethods) == 0) {
			GarnoDex pay = GarnoDex.getInstance();
		
			// The signature input joins account, terminal and secure code with no separator, while
			// the posted values are trimmed. The secure code is sent only inside the signValue
			// hash.
			buffer.append(pay.getAccount());
			content.append("account=" + CommonUtil.trimToEmpty(pay.getAccount()));
			
			buffer.append(pay.getTerminal());
			content.append("&terminal="
					+ CommonUtil.trimToEmpty(pay.getTerminal()));
			
			buffer.append(pay.getSecureCode());
			encrypt = new EncryptUtil();
			signValue = encrypt.getSHA256Encrypt(buffer.toString());
			content.append("&signValue=" + signValue);
			postUrl =  OceanConfig.KAvailablePaymentMethodURL();
		} else if(reqType.compareTo(OceanReqType.OceanReqTypePay) == 0) {
			
			if(!GarnoDex.getInstance().getTestMode()){
				postUrl = OceanConfig.POST_URL() + "pay" ;	// 直接支付 (pay | test)
			} else {
				postUrl = OceanConfig.POST_URL() + "test" ;
			}
			
			// The signature is computed from the request map and then stored in it before
			// getPostString runs, so the posted body includes signValue.
			signValue = CommonUtil.getSignValue(GarnoDex.getReqInfo(), OceanSignType.OceanSignTypeDirect);
			GarnoDex.getInstance().setReqInfoValue("signValue", signValue);
			
			content.append(CommonUtil.getPostString(GarnoDex.getReqInfo()));
		} else if(reqType.compareTo(OceanReqType.OceanReqTypeGetIP) == 0) {
			
			// No body is posted for the IP lookup; content stays empty.
			postUrl = OceanConfig.kExternalIPServer();
		
		}
		
        HttpThread httpThread = new HttpThread(postUrl, content.toString(), httpHandler);
        httpThread.startThread();

	}
	
	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * creates this object, and onFinish is called on that thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler httpHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					Object respInfo = null;
					String errorCode = "0000";
					HttpResult httpResult = (HttpResult) msg.obj;
				if (httpResult.status != 0
				|| httpResult.resp == null
				|| httpResult.resp.equals("")) {
					errorCode = "1002";
					if(listener != null) {
						listener.onFinish(reqType, null,errorCode);
					}
				} else {
					try {
						if (reqType.compareTo(OceanReqType.OceanReqTypePayMethods) == 0
								|| reqType.compareTo(OceanReqType.OceanReqTypePay) == 0) {
							// Pay replies are read from response nodes, payment method lists from
							// method nodes.
							String root = "//response";
							if(reqType.compareTo(OceanReqType.OceanReqTypePayMethods) == 0){
								root = "//method";
								
							}
							respInfo = XmlUtils.convertNodesFromXml(httpResult.resp, root);
							Log.v("respInfo", respInfo.toString());
						} else if ( reqType.compareTo(OceanReqType.OceanReqTypeGetIP) == 0) {
							
							// 取响应中最后一个 IPv4 地址
							Pattern p = Pattern
									.compile("((25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3})");
							Matcher matcher = p.matcher(httpResult.resp);

							while (matcher.find()) {
								String result = httpResult.resp.substring(matcher.start(), matcher.end());
								respInfo = result;
							}
							Log.v("ipAddress", (String) respInfo );
						}
						
						if(listener != null) {
							listener.onFinish(reqType, respInfo, errorCode);
						}
					
					} catch (Exception e) {
						errorCode = "1001";
						if(listener != null) {
							listener.onFinish(reqType, null,errorCode);
						}
						e.printStackTrace();
					}
				}
			break;
			}
			super.handleMessage(msg);
		}
	};
	
	public interface DoHttpListener {
		void onFinish(OceanReqType reqType, Object response, String errorCode );
	} 
}
