/*
 * Runs a payment in two steps: startPayment shows a progress message and asks the user service for
 * order data for the given URL and pay type, then a valid reply is turned into parameters for the
 * GarnoDex client, whose listener reports the outcome. The activity stored by startPayment is used
 * by both callbacks for toasts and progress, so it is set before the request is sent. Both failure
 * paths end in onPayFailed.
 */
package com.app.payment;

import android.widget.Toast;

import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.model.protocol.PaymentOceanP;
import com.app.ui.BaseActivity;
import com.app.util.Logger;
import com.lib.payment.PaymentResourceIds.PaymentStringIds;
import com.garnodex.GarnoDex;

import java.util.HashMap;
import java.util.Map;

public class GarnoDexHelper {
    private GarnoDex garnoDex = null;
    private BaseActivity   activity       = null;

    /**
     * On error it hides progress and shows the failure toast; on success it logs the response,
     * shows the success toast, records "sdk_result" as "success" on the view host and hides
     * progress. Only the success path writes sdk_result.
     */
    GarnoDex.GarnoDexListener listener = new GarnoDex.GarnoDexListener() {

        @Override
        public void onResult(Object garnoDexRespInfo, boolean error, Map<String, Object> errorInfo) {
            if (error) {
                onPayFailed();
            } else {
                Logger.info("状态:支付成功\n");
                Logger.info(garnoDexRespInfo.toString());

                Toast.makeText(GarnoDexHelper.this.activity, GarnoDexHelper.this.activity.getString(PaymentStringIds.pay_sucess), Toast.LENGTH_SHORT).show();
                ServiceLocator.getViewHost().putValue("sdk_result", "success");
                GarnoDexHelper.this.hideLoading();
            }
        }
    };

    /**
     * Always returns true; the real outcome arrives later through the callbacks.
     */
    public boolean startPayment(BaseActivity activity, final String payType, String url) {
        this.activity = activity;

        boolean result = true;
        {
            showLoading();

            ServiceLocator.getUserService().payWithOcean(url, payType, new DataCallback() {
                @Override
                public void dataCallback(Object obj) {
                    handlePaymentInfo((PaymentOceanP) obj);
                }

                public void handlePaymentInfo(PaymentOceanP obj) {
                    // A missing reply, or any error code other than ErrorNone, ends the payment as
                    // failed before the client is touched.
                    if (obj == null || obj.getError_code() != obj.ErrorNone) {
                        onPayFailed();
                    } else {
                        // The client is configured only on the first successful reply, so later
                        // payments through this helper keep that reply's account, terminal, secure
                        // code, test mode and activity context.
                        if (GarnoDexHelper.this.garnoDex == null) {
                            //支付组件全局引用
                            GarnoDexHelper.this.garnoDex=GarnoDex.getInstance();
                            //设置支付环境为当前activity
                            GarnoDexHelper.this.garnoDex.setContext(GarnoDexHelper.this.activity);

                            GarnoDexHelper.this.garnoDex.setAccount(obj.account); //填写支付账户
                            GarnoDexHelper.this.garnoDex.setTerminal(obj.terminal); //填写支付终端
                            GarnoDexHelper.this.garnoDex.setSecureCode(obj.secure_code); //填写签名密匙。
                            GarnoDexHelper.this.garnoDex.setTestMode(obj.test_mode); //填写支付模式.
                        }
                        //设置支付内容
                        Map<String, String> params=new HashMap<String, String>();
                        // Order, billing and shipping fields from the reply are passed under these
                        // keys as they are, so a null field is stored as a null value in the map.
                        params.put("account", obj.account); //账户
                        params.put("terminal", obj.terminal);//终端
                        params.put("backUrl", obj.back_url);
                        params.put("noticeUrl", obj.notice_url);
                        params.put("productName", obj.product_name);//商品名称
                        params.put("accountName", obj.account_name);
                        params.put("order_number", obj.order_number);//提交的订单号
                        params.put("order_currency", obj.order_currency);//提交的币种
                        params.put("order_amount", obj.amount);//提交的金额
                        params.put("order_notes", obj.order_notes);//提交的备注
                        params.put("billing_firstName", obj.billing_first_name);
                        params.put("billing_lastName", obj.billing_last_name);
                        params.put("billing_email", obj.billing_email);//email
                        params.put("billing_phone", obj.billing_phone);//电话
                        params.put("billing_country", obj.billing_country);//国家
                        params.put("billing_state", obj.billing_state);//州
                        params.put("billing_city", obj.billing_city);//市
                        params.put("billing_address", obj.billing_address);
                        params.put("billing_zip", obj.billing_zip);//zip
                        params.put("ship_firstName", obj.ship_first_name);//购买人姓名
                        params.put("ship_lastName", obj.ship_last_name);//购买人姓
                        params.put("ship_phone", obj.ship_phone);//购买人电话
                        params.put("ship_country", obj.ship_country);//购买人国家
                        params.put("ship_state", obj.ship_state);//购买人省
                        params.put("ship_city", obj.ship_city);//购买人市
                        params.put("ship_addr", obj.ship_addr);//购买人地址
                        params.put("ship_zip", obj.ship_zip);//购买人zip

                        //开始支付
                        GarnoDexHelper.this.garnoDex.startPayWithParams(params, GarnoDexHelper.this.listener);
                    }
                }
            });
        }

        return result;
    }

    /**
     * Shared by both failure paths: the server reply check and the client's error result.
     */
    private void onPayFailed() {
        hideLoading();
        Toast.makeText(activity, activity.getString(PaymentStringIds.pay_fail), Toast.LENGTH_SHORT).show();
    }

    private void showLoading() {
        // Skips the progress message when no activity has been stored yet.
        if (this.activity != null)
            this.activity.showProgress(activity.getString(PaymentStringIds.pay_process));
    }

    private void hideLoading() {
        if (this.activity != null)
            this.activity.hideProgress();
    }
}
