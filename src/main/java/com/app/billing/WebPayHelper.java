package com.app.billing;

import android.content.Intent;
import android.text.TextUtils;

import com.app.config.DataCallback;
import com.app.config.ServiceLocator;
import com.app.model.AppManager;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsGoogleP;
import com.app.ui.BaseActivity;
import com.lib.pay.PayResourceIds.PayStringIds;
import com.lib.payment.PaymentResourceIds.PaymentStringIds;

/**
 * Google Play payment of one product from the products page: asks the server for the order's
 * Play product, buys it through BillingHelper, and reports the purchase (JSON and signature) to
 * the order's notify_url, where the server verifies it; only a purchase the server accepts
 * counts, and it is then consumed so it can be bought again. Purchases left over from an earlier
 * run are reported to their own order (the developer payload) first.
 */
public class WebPayHelper {

    private static final int REQUEST_CODE = 10001;
    /** The payment whose buy screen is open, for the activity's result. */
    private static WebPayHelper current = null;

    private BaseActivity activity = null;
    private BillingHelper billing = null;
    private String notifyUrl = null;

    /**
     * Always true for an activity; the outcome comes later as a toast, and "sdk_result" is
     * "success" once the server accepted the purchase.
     */
    public boolean pay(BaseActivity activity, String payType, String url) {
        if (activity == null) {
            return false;
        }
        this.activity = activity;
        current = this;
        activity.showProgress(activity.getString(PayStringIds.pay_process));
        ServiceLocator.getUserService().payWithGoogle(url, payType, new DataCallback<PaymentsGoogleP>() {
            @Override
            public void dataCallback(PaymentsGoogleP obj) {
                if (obj == null || obj.getError() != obj.ErrorNone || TextUtils.isEmpty(obj.google_product_no)) {
                    finish(PayStringIds.pay_fail);
                } else {
                    notifyUrl = AppManager.getInstance().buildUrl(obj.notify_url);
                    startBilling(obj.google_product_no);
                }
            }
        });
        return true;
    }

    /** The activity's onActivityResult; false when the result is not a Play purchase's. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        WebPayHelper helper = current;
        return helper != null && helper.billing != null
                && helper.billing.handleActivityResult(requestCode, resultCode, data);
    }

    private void startBilling(final String sku) {
        billing = new BillingHelper(activity);
        billing.startSetup(new BillingHelper.OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (result.isFailure()) {
                    finish(PayStringIds.pay_fail);
                    return;
                }
                billing.queryInventoryAsync(new BillingHelper.QueryInventoryFinishedListener() {
                    @Override
                    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
                        if (result.isSuccess()) {
                            for (Purchase purchase : inventory.getAllPurchases()) {
                                if (!TextUtils.isEmpty(purchase.getDeveloperPayload())) {
                                    report(purchase, false);
                                }
                            }
                        }
                        billing.launchPurchaseFlow(activity, sku, REQUEST_CODE, purchaseListener, notifyUrl);
                    }
                });
            }
        });
    }

    private final BillingHelper.OnPurchaseFinishedListener purchaseListener = new BillingHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(BillingResult result, Purchase purchase) {
            if (result.isSuccess() && purchase != null) {
                report(purchase, true);
            } else if (result.responseCode == BillingHelper.IABHELPER_USER_CANCELLED
                    || result.responseCode == BillingHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) {
                finish(PayStringIds.pay_cancel);
            } else {
                finish(PayStringIds.pay_fail);
            }
        }
    };

    /** Has the server verify the purchase for its order; a verified one is consumed. */
    private void report(final Purchase purchase, final boolean bought) {
        ServiceLocator.getUserService().reportItem(purchase.getDeveloperPayload(), purchase.getOriginalJson(),
                purchase.getSignature(), new DataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP obj) {
                        boolean verified = obj != null && obj.getError() == obj.ErrorNone;
                        if (verified) {
                            billing.consumeAsync(purchase, null);
                        }
                        if (bought) {
                            if (verified) {
                                ServiceLocator.getViewHost().putValue("sdk_result", "success");
                            }
                            finish(verified ? PaymentStringIds.pay_sucess : PayStringIds.pay_fail);
                        }
                    }
                });
    }

    private void finish(int msgResId) {
        activity.hideProgress();
        activity.showToast(activity.getString(msgResId));
        if (billing != null) {
            billing.dispose();
        }
        if (current == this) {
            current = null;
        }
    }
}
