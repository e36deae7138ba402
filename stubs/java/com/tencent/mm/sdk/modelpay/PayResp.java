// Stand-in for the WeChat SDK's PayResp (com.tencent.mm.sdk.modelpay), a payment service that can't be had.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

	public String prepayId;

	@Override
	public int getType() {
		return 5;
	}
}
