/*
 * Holds the merchant settings and the current payment request for one shared instance, checks
 * them, and opens MethodsActivity when all checks pass. Callers set the context, account, terminal
 * and secure code on getInstance(), then call startPayWithParams. That method stores the request
 * map and listener in static fields, which other classes read back through getReqInfo and
 * getListener. Checks run in a fixed order: empty request, then SDK settings, then request fields.
 * The first failure goes to listener.onResult with isError true and an info map holding result,
 * errorCode and desc.
 */
package com.garnodex;

import android.content.Context;
import android.content.Intent;

import com.garnodex.ui.MethodsActivity;
import com.garnodex.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class GarnoDex {
	private Context context;
	/**
	 * Created lazily by getInstance; static, so every caller shares the same settings.
	 */
	private static GarnoDex instance;
	/**
	 * Holds the caller's own map, not a copy, so defaults written and keys removed during the
	 * checks are visible to the caller.
	 */
	private static Map<String, String> reqInfo = null;  // 支付请求信息 （请求字典）
	private static GarnoDexListener listener;  // 支付回调接口

    private String account;
	private String terminal;
	private String secureCode;
	/**
	 * Defaults to true; GarnoDexDoHttp reads it to choose the test or the pay endpoint.
	 */
	private boolean isTestMode = true;
	
	 /**
     * 支付错误代码
     */
    public enum OceanErrorCode {

        OPErrorCodeSDKSettings,                     ///< SDK配置错误
        OPErrorCodeRequestInvalid,                  ///< 请求填写信息无效错误
        OPErrorCodeResponseInvalid,                 ///< 服务器响应信息错误
        OPErrorCodeNetworkFailure,                  ///< 网络错误
        OPErrorCodeUserCancel,                      ///< 用户取消
        OPErrorCodeUnknown                          ///< 未知错误
    }
    
    public enum OceanReqType {
    	OceanReqTypePayMethods,
    	OceanReqTypePay,
    	OceanReqTypeGetIP
    }
    
    public enum OceanSignType {
    	OceanSignTypeDirect,
    	OceanSignTypeWeb
    }
    
    /**
     * 	支付完成回调接口，通过 GarnoDexListener 回调支付信息
     *	根据 isError 判断是否支付出错，
     *		true 支付出错，支付错误代码见 info 字典中 errorCode 字段，描述见 desc 字段
     */
    public interface GarnoDexListener {
        public void onResult(Object data, boolean isError, Map<String, Object> info);
    }
	
	private GarnoDex() {
		
	}
	
	public Context getContext() {
		return context;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}

    /**
     * 创建支付实例
     */
    
    public static GarnoDex getInstance() {
    	if(instance == null) {
    		instance = new GarnoDex();
    	}
		return instance;
    }
    
    /**
     * 支付请求参数信息
     */
    
    public static Map<String, String> getReqInfo(){
    	return reqInfo;
    }
    
    public static GarnoDexListener getListener() {
    	return listener;
    }

    /**
     * 商户账号
     */
    public String getAccount() {
    	return this.account;
    }
    
    public void setAccount(String account) {
    	this.account = account;
    }
    
    /**
     * 终端号
     */
    public String getTerminal() {
    	return this.terminal;
    }
    
    public void setTerminal(String terminal) {
    	this.terminal = terminal;
    }
    
    /**
     * 通讯密钥
     */
    public String getSecureCode() {
    	return this.secureCode;
    }
    
    public void setSecureCode(String secureCode) {
    	this.secureCode = secureCode;
    }
    
    /**
     * 是否为测试模式
     */
    public boolean getTestMode() {
    	return this.isTestMode;
    }
    
    public void setTestMode(boolean isTestMode) {
    	this.isTestMode = isTestMode;
    }

    /**
     * 获取支付字段参数
     *
     * @param key : 参数名称
     * @return 参数值
     */
    public String getReqInfoValue(String key){
    	// Returns null both when no request has been stored yet and when the key is absent.
    	String value = null;
    	if(reqInfo != null && reqInfo.containsKey(key)) {
    		value = reqInfo.get(key);
    	}
		return value;
    }

    /**
     * 设置支付字段参数
     *
     * @param key : 参数名称
     * @param value : 参数值
     * @return 请求字典存在时为 true
     */
    public boolean setReqInfoValue(String key, String value){
    	boolean isSuccess = false;
    	
    	// No map exists before startPayWithParams supplies one, so earlier calls return false and
    	// the value is dropped.
    	if(reqInfo != null) {
    		reqInfo.put(key, value);
    		isSuccess = true;
    	}
    	return isSuccess;
    }

    /**
     * 发起支付
     *
     * @param oceaPayReqInfo : 支付请求信息
     * @param garnoDexListener   : 支付结果回调
     */
	public void startPayWithParams(
			final Map<String, String> oceaPayReqInfo,
			final GarnoDexListener garnoDexListener) {

        // Both are stored before any check, so getListener and getReqInfo reflect this call even
        // when it fails.
        listener = garnoDexListener;
        reqInfo = oceaPayReqInfo;
        // The listener is called below without a null check, so one must always be passed.
        assert listener != null : "garnoDexListener can not be null";
        
        // A null or empty map is reported as a settings error before any other check.
        if(oceaPayReqInfo == null || (oceaPayReqInfo != null && oceaPayReqInfo.size() == 0) ) {
        	Map<String, Object> rtn = new HashMap<String, Object>();
        	rtn.put("result", false);
        	rtn.put("errorCode", OceanErrorCode.OPErrorCodeSDKSettings);
        	rtn.put("desc", "oceaPayReqInfo is null or oceaPayReqInfo size() == 0");
        	listener.onResult(null, true, rtn);
        	return;
        }
        
        // Only values set through the setters are checked here. Account, terminal and secureCode
        // in the request are copied into the settings later, in checkDirectPayRequestDict, so they
        // cannot stand in for missing setter values.
        Map<String, Object> rtn = checkSDKSettingError();
        if(!((Boolean)rtn.get("result"))) {
        	listener.onResult(null, true, rtn);
        	return ;
        }
        
        // This step also writes defaults into the request map and removes secureCode from it, so
        // it changes the stored map even when it fails.
        rtn = checkDirectPayRequestDict();
        if(!((Boolean)rtn.get("result"))) {
        	listener.onResult(null, true, rtn);
        	return;
        }
        
        
        // The context must have been set with setContext; it is used to start MethodsActivity once
        // every check passes.
        Intent intent = new Intent(context,MethodsActivity.class);
        context.startActivity(intent);
	}
	
	/**
	 * 	检测支付请求错误
	 */
	private Map<String, Object> checkSDKSettingError() {

		// Each missing value overwrites desc, so only the last one is reported. With account and
		// secureCode both null, desc is "need secureCode field".
		Map<String, Object> rtn = new HashMap<String, Object>();
		
		if(account == null ) {
			rtn.put("result", false);
			rtn.put("errorCode", OceanErrorCode.OPErrorCodeSDKSettings);
			rtn.put("desc", "need account field");
		}
		
		if(terminal == null ) {
			rtn.put("result", false);
			rtn.put("errorCode", OceanErrorCode.OPErrorCodeSDKSettings);
			rtn.put("desc", "need terminal field");
		}
		
		if(secureCode == null ) {
			rtn.put("result", false);
			rtn.put("errorCode", OceanErrorCode.OPErrorCodeSDKSettings);
			rtn.put("desc", "need secureCode field");
		}
		
		// Result is set to true only when no check has set it, so its value tells success from
		// failure.
		if (!rtn.containsKey("result")) {
			rtn.put("result", true);
		}
		return rtn;
	}
	
	/**
	 * 从请求字典中设置参数到SDK配置
	 */
	private void updateSDKSettingsWithRequest() {
		
		// A non-null request value overrides the setting; otherwise the setting is copied into the
		// request, so both sides end up equal.
		String account = getReqInfoValue("account"); 
		if(account != null) {
			setAccount(account);	
		} else {
			setReqInfoValue("account", this.account);
		}
		
		String terminal = getReqInfoValue("terminal"); 
		if(terminal != null) {
			setTerminal(terminal);
		} else {
			setReqInfoValue("terminal", this.terminal);
		}
		
		// SecureCode is moved out of the request into the settings rather than copied. A missing
		// request value leaves the setting unchanged.
		String secureCode = getReqInfoValue("secureCode");
		if(secureCode != null) {
			setSecureCode(secureCode);
			reqInfo.remove("secureCode");
		}
		
	}

	/**
	 * Returns false only when the field is required, blank and has no default. A blank field with
	 * a default gets the default written into the request, and a blank optional field without one
	 * is left as it is. Example: a missing order_notes becomes "", while a blank order_number
	 * fails.
	 */
	private boolean checkField(String field,boolean isNecessary,String defaultStr){
		boolean rtn = true;
		String value = getReqInfoValue(field);
		if (CommonUtil.trimToEmpty(value).length() == 0) {
			if (isNecessary) {
				if (defaultStr != null) {
					setReqInfoValue(field, defaultStr);
				} else {
					rtn = false;
				}
			} else {
				if (defaultStr != null) {
					setReqInfoValue(field, defaultStr);
				}
			}
		}
		return rtn;
	}
	
	/**
	 * 	检测directService接口请求信息
	 */
	private Map<String, Object> checkDirectPayRequestDict() {
		
		updateSDKSettingsWithRequest();
		String value = null;
		Map<String, Object> rtn = new HashMap<String, Object>();
		// Starts as a failure, so each early return only needs a desc; the success path below
		// flips result and drops errorCode.
		rtn.put("result", false);
		rtn.put("errorCode",OceanErrorCode.OPErrorCodeRequestInvalid);
		
		boolean isPassed;

		// After this step methods is always present, as an empty string when the caller gave none.
		value = (String) getReqInfoValue("methods");
		if(value == null) {
			value = "";
		}
		setReqInfoValue("methods", value);
		
		isPassed = checkField("order_number", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid order_number field");
			return rtn;
		}
		
		isPassed = checkField("order_currency", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid order_currency field");
			return rtn;
		}
		
		isPassed = checkField("order_amount", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid order_amount field");
			return rtn;
		}
		
		isPassed = checkField("order_notes", false, "");
		if(!isPassed) {
			rtn.put("desc", "Invalid order_notes field");
			return rtn;
		}
		
		isPassed = checkField("billing_id", false, "");
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_id field");
			return rtn;
		}
		
		isPassed = checkField("billing_firstName", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_firstName field");
			return rtn;
		}
		
		isPassed = checkField("billing_lastName", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_lastName field");
			return rtn;
		}
		
		isPassed = checkField("billing_email", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_email field");
			return rtn;
		}
		
		isPassed = checkField("billing_phone",true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_phone field");
			return rtn;
		}
		
		isPassed = checkField("billing_country", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_country field");
			return rtn;
		}
		
		isPassed = checkField("billing_state", false, "");
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_state field");
			return rtn;
		}
		
		isPassed = checkField("billing_city", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_city field");
			return rtn;
		}
		
		isPassed = checkField("billing_address", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_address field");
			return rtn;
		}
		
		isPassed = checkField("billing_zip", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid billing_zip field");
			return rtn;
		}
		
		isPassed = checkField("backUrl", true, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid backUrl field");
			return rtn;
		}
		
		// Optional with no default, so this check can never fail.
		isPassed = checkField("pages", false, null);
		if(!isPassed) {
			rtn.put("desc", "Invalid pages field");
			return rtn;
		}
		
		isPassed = checkField("accountName", false, "");
		if(!isPassed) {
			rtn.put("desc", "Invalid accountName field");
			return rtn;
		}
		
		isPassed = checkField("productName", false, "");
		if(!isPassed) {
			rtn.put("desc", "Invalid productName field");
			return rtn;
		}
		
		rtn.put("result", true);
		rtn.remove("errorCode");
		return rtn;
	}
}
