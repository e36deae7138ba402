package com.app.model.protocol;

/**
 * 微信支付: the prepaid order the server made, as the WeChat pay request takes it.
 */
public class PaymentWX extends BaseProtocol {
	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	private String timestamp;
	private String package_value;
	private String sign;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPackage_value() {
		return package_value;
	}

	public String getSign() {
		return sign;
	}
}
