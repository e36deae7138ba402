package com.app.wxpay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.config.AppHost;
import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.model.AppConfig;
import com.app.model.protocol.PaymentWX;
import com.app.res3.ResourceIds;
import com.app.ui.BaseActivity;
import com.app.util.Logger;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

/**
 * Single shared instance, created on the first clearSession call, which only returns that
 * instance. The response handler onResp reports the payment outcome.
 */
public class WXpayManager implements IWXAPIEventHandler{

    private static WXpayManager instance = null;

    private com.tencent.mm.sdk.openapi.IWXAPI api;
    private AppHost session = null;
    private BaseActivity activity = null;

    private WXpayManager() {
        // Runs once, when the shared instance is first created.
        ServiceLocator.getViewHost().setToken(payChannel);
    }

    public static WXpayManager clearSession() {
        if (instance == null)
            instance = new WXpayManager();
        return instance;
    }

    /**
     * Always returns true. The real outcome arrives later as a toast from the callback below or
     * from onResp. The activity stored here is used for progress and toasts, and a later call replaces
     * it.
     */
    public boolean pay(final BaseActivity activity, String payType, String url) {
        this.activity = activity;
        Logger.error("WXpayManager", "start");
        // The progress stays up until setStatus hides it or onResp hides it.
        isFirstLaunch();
        ServiceLocator.getUserService().payWithWechat(url, payType, new DataCallback<PaymentWX>() {
            @Override
            public void dataCallback(PaymentWX obj) {
                handlePayment(obj);
            }

            public void handlePayment(PaymentWX obj) {
                // A null reply ends the flow with a failure toast. Only ErrorNone builds and sends
                // a request.
                if (obj == null) {
                    setStatus(ResourceIds.StringIds.wxpay_fail);
                } else if (obj.getError() == obj.ErrorNone) {
                    com.tencent.mm.sdk.modelpay.PayReq req = new com.tencent.mm.sdk.modelpay.PayReq();
                    req.appId = obj.getAppid();
                    req.nonceStr = obj.getNoncestr();
                    req.packageValue = obj.getPackage_value();
                    req.sign = obj.getSign();
                    req.partnerId = obj.getPartnerid();
                    req.prepayId = obj.getPrepayid();
                    req.timeStamp = obj.getTimestamp();
                    // Must run before api.sendReq(req), because it rebuilds api for the appid in the
                    // reply.
                    register(ServiceLocator.getViewHost().getActivity(), obj.getAppid());
                    req.checkArgs();
                    boolean send = WXpayManager.this.api.sendReq(req);
                    MobclickAgent.onEvent(activity, "wx_02");
                    if (send) {
                        Logger.error("mx", "send");
                    } else {
                        setStatus(ResourceIds.StringIds.wxpay_fail);
                    }
                } else {
                    setStatus(ResourceIds.StringIds.wxpay_fail);
                }
            }
        });
        return true;
    }

    /**
     * Rebuilds api on every call. When the check below passes, this records payment support in
     * deviceKey. An empty key becomes "wxpay", and any other key gets ",wxpay" appended if that
     * text is not already present, e.g. "card" becomes "card,wxpay".
     */
    public void register(Activity context, String appid) {
        // Set once and reused by onResp, which writes "sdk_result" into it.
        if (session == null)
            session = ServiceLocator.getViewHost();
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appid);
        api.handleIntent(ServiceLocator.getViewHost().getActivity().getIntent(), this);
        // WeChat installed and its API level supports payment
        if (api.isWXAppInstalled()) {
            // Below this value deviceKey is left unchanged.
            if (api.getWXAppSupportAPI() >= 570425345) {
                if (TextUtils.isEmpty(session.getAppConfig().deviceKey)) {
                    session.getAppConfig().deviceKey = "wxpay";
                } else {
                    if (session.getAppConfig().deviceKey.indexOf(",wxpay") == -1) {
                        AppConfig config = session.getAppConfig();
                        String deviceKey = config.deviceKey;
                        config.deviceKey = new StringBuilder(String.valueOf(deviceKey)).append(",wxpay").toString();
                    }
                }
            }
        }
    }

    private static final String payChannel = "weixin";

    @Override
    public void onReq(com.tencent.mm.sdk.modelbase.BaseReq arg0) {

    }

    /**
     * Success is only when resp.getType() is 5 and resp.errCode is 0. That case stores "sdk_result" =
     * "success". Every other combination shows the failure toast.
     */
    @Override
    public void onResp(com.tencent.mm.sdk.modelbase.BaseResp resp) {
        Logger.error("wxpay", "onResp");
        isSessionValid();
        if (resp.getType() == 5) {
            if (resp.errCode == 0) {
                setStatus(ResourceIds.StringIds.wxpay_success);
                session.putValue("sdk_result", "success");
            } else {
                setStatus(ResourceIds.StringIds.wxpay_fail);
            }
        } else {
            setStatus(ResourceIds.StringIds.wxpay_fail);
        }
    }

    /**
     * Shows the payment progress. Does nothing until pay has stored an activity.
     */
    private void isFirstLaunch() {
        if (activity != null) {
            activity.showProgress(activity.getString(ResourceIds.StringIds.wxpay_process), true);
        }
    }

    private void isSessionValid() {
        if (activity != null) {
            activity.hideProgress();
        }
    }

    /**
     * Hides the progress first, so every outcome that reaches here clears it.
     */
    private void setStatus(int msgResId) {
        isSessionValid();
        Toast.makeText(activity, msgResId, Toast.LENGTH_LONG).show();
    }

}
