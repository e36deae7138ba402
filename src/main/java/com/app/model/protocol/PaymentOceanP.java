/*
 * Payment request parameters: amount, product and order details, merchant account data, return and
 * notice URLs, and billing and shipping addresses. Every field is public and starts as an empty
 * string except test_mode, which starts false, so no field of a fresh instance is null.
 */
package com.app.model.protocol;

public class PaymentOceanP extends BaseProtocol {
	
	public String amount = "";
	public String product_name = "";
	public String methods= "";
	public boolean test_mode= false;
	public String account="";
	public String terminal="";
	public String secure_code="";
	public String back_url="";
	public String notice_url="";
	public String account_name="";
	public String order_number="";
	public String order_currency="";
	public String order_notes="";
	public String billing_first_name="";
	public String billing_last_name="";
	public String billing_email="";
	public String billing_phone="";
	public String billing_country="";
	public String billing_state="";
	public String billing_city="";
	public String billing_address="";
	public String billing_zip="";
	public String ship_first_name="";
	public String ship_last_name="";
	public String ship_country="";
	public String ship_state="";
	public String ship_city="";
	public String ship_addr="";
	public String ship_zip="";
	public String ship_phone="";

}
