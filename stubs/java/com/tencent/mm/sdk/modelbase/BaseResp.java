// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase), a payment service that can't be had.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public static final int ERR_OK = 0;
	public static final int ERR_COMM = -1;

	public int errCode;
	public String errStr;

	public abstract int getType();
}
