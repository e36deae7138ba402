/*
 * Three string resource ids for payment messages, inlined into callers at compile time.
 */
package com.lib.pay;

public final class PayResourceIds {

	public final static class PayStringIds {

		public static final int pay_cancel = 2131362281;
		public static final int pay_fail = 2131362279;
		public static final int pay_process = 2131362278;

	}

}
