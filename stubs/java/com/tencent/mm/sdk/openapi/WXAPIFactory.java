// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi), a payment service that can't be
// had. No WeChat app is installed; a pay request is answered unpaid (a PayResp with errCode ERR_COMM),
// on the main thread, to the handler last given to handleIntent. Only a test's own call to
// setNextPayErrCode may make the next answer another code (ERR_OK = paid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

	private static int nextPayErrCode = BaseResp.ERR_COMM;

	/** For tests: the errCode of the next pay answer only. */
	public static synchronized void setNextPayErrCode(int errCode) {
		nextPayErrCode = errCode;
	}

	private static synchronized int takePayErrCode() {
		int code = nextPayErrCode;
		nextPayErrCode = BaseResp.ERR_COMM;
		return code;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			private IWXAPIEventHandler handler;

			@Override
			public boolean registerApp(String id) {
				return id != null && id.length() > 0;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
				handler = eventHandler;
				return false;
			}

			@Override
			public boolean isWXAppInstalled() {
				return false;
			}

			@Override
			public int getWXAppSupportAPI() {
				return 0;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!(req instanceof PayReq) || !req.checkArgs())
					return false;
				final PayResp resp = new PayResp();
				resp.prepayId = ((PayReq) req).prepayId;
				resp.errCode = takePayErrCode();
				if (resp.errCode != BaseResp.ERR_OK)
					resp.errStr = "WeChat Pay is not available";
				final IWXAPIEventHandler target = handler;
				if (target != null) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							target.onResp(resp);
						}
					});
				}
				return true;
			}
		};
	}
}
