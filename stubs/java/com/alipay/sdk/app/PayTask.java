// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a payment service that can't be had: there
// is no Alipay account on this device, and every payment answers unpaid (resultStatus 4000). Only a
// test's own call to setNextResult may make the next answer another one.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static final String UNPAID = "resultStatus={4000};memo={Alipay is not available};result={}";
	private static String nextResult = UNPAID;

	public PayTask(Activity activity) {
	}

	/** For tests: the answer to the next pay call only, in the SDK's "resultStatus={..};memo={..};result={..}" form. */
	public static synchronized void setNextResult(String result) {
		nextResult = result;
	}

	public String pay(String orderInfo) {
		return takeResult();
	}

	private static synchronized String takeResult() {
		String result = nextResult;
		nextResult = UNPAID;
		return result;
	}

	public boolean checkAccountIfExist() {
		return false;
	}
}
