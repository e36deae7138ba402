/*
 * Payment parameters with a numeric amount that defaults to 0 and text fields that default to
 * empty strings.
 */
package com.app.model.protocol;

public class PaymentsGoogleP extends BaseProtocol {
	
	public double amount =0;
	public String payment_type="";
	public String product_name = "";
	public String google_product_no = "";
	public String notify_url = "";
}
