// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase), a payment service that can't be had.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public abstract int getType();

	public abstract boolean checkArgs();
}
