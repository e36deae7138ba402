// Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk.modelpay), a payment service that can't be had.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	@Override
	public int getType() {
		return 5;
	}

	/** Every field of the order must be set. */
	@Override
	public boolean checkArgs() {
		return notEmpty(appId) && notEmpty(partnerId) && notEmpty(prepayId) && notEmpty(nonceStr)
				&& notEmpty(timeStamp) && notEmpty(packageValue) && notEmpty(sign);
	}

	private static boolean notEmpty(String s) {
		return s != null && s.length() > 0;
	}
}
