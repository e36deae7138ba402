/*
 * Helpers for payment requests. getSignValue picks an ordered field list for the sign type, joins
 * the trimmed request values with the GarnoDex secure code and hashes the result with SHA-256.
 * getPostString joins a request map into a key=value body, and getIpAddress looks up a local IPv4
 * address; no method keeps state between calls.
 */
package com.garnodex.util;

import android.util.Log;

import com.garnodex.GarnoDex;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CommonUtil {
	
	/**
	 * Walks the interfaces and their addresses in the order the platform enumerates them and
	 * returns the first non-loopback IPv4 address. It returns null when there is none or when the
	 * lookup throws.
	 */
	public static String getIpAddress() {  
        try {  
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {  
                NetworkInterface intf = en.nextElement();  
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {  
                    InetAddress inetAddress = enumIpAddr.nextElement();  
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {  
                        return inetAddress.getHostAddress().toString();  
                    }  
                }  
            }  
        }  
        catch (Exception ex) {  
            ex.printStackTrace();
        }  
        return null;  
    }  
	
	/**
	 * Only the Direct and Web sign types produce a hash; any other type returns the empty string.
	 * The LinkedHashMap keeps insertion order, and the values are concatenated in that order, so
	 * reordering the puts changes every signature.
	 */
	public static String getSignValue(Map<String, String> reqInfo, GarnoDex.OceanSignType type) {
		Map<String, String> destMap = new LinkedHashMap<String, String>();
		String signValue = "";
		if (type.compareTo(GarnoDex.OceanSignType.OceanSignTypeDirect) == 0) {
			destMap.put("account", "account");
			destMap.put("terminal", "terminal");
			destMap.put("order_number", "order_number");
			destMap.put("order_currency", "order_currency");
			destMap.put("order_amount", "order_amount");
			destMap.put("card_number", "card_number");
			destMap.put("card_year", "card_year");
			destMap.put("card_month", "card_month");
			destMap.put("card_secureCode", "card_secureCode");
			destMap.put("card_issuer", "card_issuer");
			destMap.put("billing_id", "billing_id");
			destMap.put("billing_firstName", "billing_firstName");
			destMap.put("billing_lastName", "billing_lastName");
			destMap.put("billing_email", "billing_email");
		}
		
		if (type.compareTo(GarnoDex.OceanSignType.OceanSignTypeWeb) == 0) {
			destMap.put("account", "account");
			destMap.put("terminal", "terminal");
			destMap.put("backUrl", "backUrl");
			destMap.put("order_number", "order_number");
			destMap.put("order_currency", "order_currency");
			destMap.put("order_amount", "order_amount");
			destMap.put("billing_firstName", "billing_firstName");
			destMap.put("billing_lastName", "billing_lastName");
			destMap.put("billing_email", "billing_email");
		}
		
		if ( type.compareTo(GarnoDex.OceanSignType.OceanSignTypeDirect) == 0 
			|| type.compareTo(GarnoDex.OceanSignType.OceanSignTypeWeb) == 0 ) {
			EncryptUtil encrypt = new EncryptUtil();
			StringBuffer reqInfos = new StringBuffer();
			Set<?> keySet = destMap.keySet();
			// A key missing from reqInfo gives null, which trimToEmpty turns into an empty string.
			// For Web with account " A " and every other field missing, the hashed text is "A"
			// followed by the secure code.
			for (Iterator<?> it = keySet.iterator(); it.hasNext();) {
				String key = (String) it.next();
				String value = (String)reqInfo.get(key);
				reqInfos.append(trimToEmpty(value));
			}
			reqInfos.append(GarnoDex.getInstance().getSecureCode());
			// only the signed field names are logged, the plain text holds card data and the secure code
			Log.v("SignValue begin", destMap.keySet().toString());
			signValue = encrypt.getSHA256Encrypt(reqInfos.toString());
			Log.v("SignValue end", signValue);

		}
		return signValue;
	}
	
	public static String trimToEmpty(String str) {
	    return str == null ? "" : str.trim();
	}
	
	/**
	 * Pairs follow the map's own iteration order. Each is added as "&key=value" with the value
	 * trimmed and null turned into empty, then the leading ampersand is cut off, so {a:" 1 ",
	 * b:null} gives "a=1&b=" and an empty map gives "".
	 */
	public static String getPostString(Map<String, String> reqInfo) {
		// only the keys are logged, the values hold card data
		Log.v("ReqMap", reqInfo.keySet().toString());
		String result = "";
		String tmp = "";
		StringBuffer reqInfos = new StringBuffer();
		Set<?> keySet = reqInfo.keySet();
		for (Iterator<?> it = keySet.iterator(); it.hasNext();) {
			String key = (String) it.next();
			String value = (String)reqInfo.get(key);
			tmp = "&" + key + "=" + CommonUtil.trimToEmpty(value);
			reqInfos.append(tmp);
		}
		if (reqInfos.toString().length() == 0) {
			result = "";
		} else {
			String sValue = reqInfos.toString();
			result = sValue.substring(1, sValue.length());
		}
		return result;
	}
}
