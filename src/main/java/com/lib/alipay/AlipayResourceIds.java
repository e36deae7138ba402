/*
 * Groups six string resource ids under a nested class; as static final int constants they are
 * copied into callers at compile time, so changes need those callers recompiled.
 */
package com.lib.alipay;

public final class AlipayResourceIds {

	public final static class AlipayStringIds {

		public static final int alipay_cancel = 2131362301;

		public static final int alipay_fail = 2131362300;
		public static final int alipay_fail_web = 2131362302;
		public static final int alipay_process = 2131362299;
		public static final int alipay_results = 2131362304;
		public static final int alipay_success = 2131362303;
	}
}
