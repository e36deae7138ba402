/*
 * Holds the Alipay order the server prepared, inside the BaseProtocol envelope and read through
 * getters only. Each field matches one PayOrder property, named in snake case here and in camel
 * case there.
 */
package com.app.model.protocol;

/**
 * 支付宝订单: the order the server made for a product, with the merchant's keys.
 */
public class PaymentsP extends BaseProtocol {
	private String amount;
	private String payment_no;
	private String product_name;
	private String notify_url;
	private String partner;
	private String seller;
	/**
	 * PayOrder keeps this as the Base64 PKCS#8 key that OrderSigner signs the order text with.
	 */
	private String secret_key;
	private String public_key;

	public String getAmount() {
		return amount;
	}

	public String getPayment_no() {
		return payment_no;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getPartner() {
		return partner;
	}

	public String getSeller() {
		return seller;
	}

	public String getSecret_key() {
		return secret_key;
	}

	public String getPublic_key() {
		return public_key;
	}
}
