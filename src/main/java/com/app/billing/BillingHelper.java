/*
 * Talks to the Play Store's billing service through its AIDL interface, IInAppBillingService.
 * startSetup has to finish before any other call, because the other methods use the service field
 * that the connection fills in. A purchase answer travels through the activity and returns through
 * handleActivityResult, matched by the stored request code and listener. Inventory queries and
 * consumes run on new threads and post their results through mainHandler. dispose unbinds the
 * service and drops the shared state.
 */
package com.app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.app.util.Logger;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play in-app billing (version 3): binds the Play Store's billing service, lists the
 * purchases owned, runs a purchase flow and consumes a purchase. Purchases are not checked here:
 * the caller hands each one (JSON and signature) to the server, which verifies it. Every answer
 * reaches its listener on the main thread.
 */
public class BillingHelper {
    /**
     * Response codes the billing service itself returns; 0 is success.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    /**
     * Negative codes this helper makes for failures on its own side; they stay at -1001 and below
     * so that getResponseDescription can tell them apart from service codes.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    public static final String ITEM_TYPE_INAPP = "inapp";
    /**
     * Version 3 of the billing API, passed on every service call.
     */
    private static final int API_VERSION = 3;

    /**
     * Keys of the bundles and intent extras in the billing API's answers.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    /**
     * Present when more owned purchases remain than one answer carries; it is passed back to get
     * the next page.
     */
    private static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

    public interface OnSetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    private final Context context;
    /**
     * Background threads post listener calls through this handler so that they run on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled in when the connection comes up and cleared on disconnect or dispose; every service
     * call reads it.
     */
    private IInAppBillingService service = null;
    private ServiceConnection connection = null;
    /**
     * Request code and listener of the purchase flow in progress; handleActivityResult answers
     * only when both match.
     */
    private int requestCode;
    private OnPurchaseFinishedListener purchaseListener = null;

    public BillingHelper(Context context) {
        // The application context is kept, so binding and unbinding do not depend on the lifetime
        // of the activity passed in.
        this.context = context.getApplicationContext();
    }

    /** Binds the billing service; a device without it answers BILLING_UNAVAILABLE. */
    public void startSetup(final OnSetupFinishedListener listener) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Resolving the bind intent first gives a device without the Play Store an immediate
        // answer.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            listener.onSetupFinished(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
            return;
        }
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IInAppBillingService.Stub.asInterface(binder);
                // Starts as unavailable so that a null interface also reports failure; otherwise
                // it is isBillingSupported's code, where 0 means in-app billing works.
                int response = BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
                try {
                    if (service != null) {
                        response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP);
                    }
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                // On success the setup result arrives here, on the connection callback, after
                // startSetup has returned.
                listener.onSetupFinished(new BillingResult(response, null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        // When bindService returns false no connection callback will come, so the failure is
        // reported here and connection is cleared so that dispose skips unbinding.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onSetupFinished(new BillingResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /** Lists the in-app purchases owned, on a background thread. */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                BillingResult result;
                try {
                    // queryPurchases fills inventory as it goes, so after an error on a later page
                    // the listener can receive a partly filled inventory.
                    result = queryPurchases(inventory);
                } catch (RemoteException e) {
                    result = new BillingResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new BillingResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                // Copied into a final local because the posted Runnable can capture only final or
                // effectively final locals.
                final BillingResult answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryInventoryFinished(answer, inventory);
                    }
                });
            }
        }).start();
    }

    private BillingResult queryPurchases(Inventory inventory) throws RemoteException, JSONException {
        String continueToken = null;
        do {
            // Each call returns one page of owned purchases; a null token asks for the first page.
            Bundle owned = service.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            int response = getResponseCode(owned);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new BillingResult(response, "Error refreshing inventory (querying owned items).");
            }
            ArrayList<String> purchases = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatures = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            if (purchases == null || signatures == null) {
                return new BillingResult(IABHELPER_BAD_RESPONSE, "Bundle returned from getPurchases() doesn't contain required fields.");
            }
            // Purchases and signatures are paired by position, and the loop stops at the shorter
            // list so an uneven answer cannot index past either end.
            for (int i = 0; i < purchases.size() && i < signatures.size(); i++) {
                // JSON that does not parse throws out of the loop and becomes
                // IABHELPER_BAD_RESPONSE in queryInventoryAsync.
                inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, purchases.get(i), signatures.get(i)));
            }
            continueToken = owned.getString(INAPP_CONTINUATION_TOKEN);
        } while (continueToken != null && continueToken.length() > 0);
        return new BillingResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
    }

    /**
     * Opens Play's buy screen for the product; its answer comes back through the activity's
     * onActivityResult, which must hand it to {@link #handleActivityResult}.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String developerPayload) {
        try {
            // developerPayload is sent to Play with the request; Purchase later reads a
            // developerPayload field from the returned purchase JSON.
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku,
                    ITEM_TYPE_INAPP, developerPayload);
            int response = getResponseCode(buyIntentBundle);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Stored only once the buy intent is ready, so a failed request leaves no pending flow
            // for handleActivityResult to match.
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            // The empty Intent and zero flags add no fill-in data; Play's answer comes back to the
            // activity under requestCode.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            this.purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            this.purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    /** The buy screen's answer; false when the result is not this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener check also rejects a second result with the same code after the first one
        // was delivered.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        OnPurchaseFinishedListener listener = purchaseListener;
        // Cleared before any answer is given, so each purchase flow reaches its listener at most
        // once.
        purchaseListener = null;
        if (data == null) {
            listener.onPurchaseFinished(new BillingResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // Missing extras give a null bundle, which getResponseCode reads as OK, so the outcome
        // then rests on resultCode and the two purchase fields.
        int response = getResponseCode(data.getExtras());
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        // Example: RESULT_OK with RESPONSE_CODE 7 reaches the second branch and reports 7, item
        // already owned, while RESULT_CANCELED reports -1005 whatever code the extras hold.
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || signature == null) {
                listener.onPurchaseFinished(new BillingResult(IABHELPER_UNKNOWN_ERROR,
                        "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            try {
                listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                        new Purchase(ITEM_TYPE_INAPP, purchaseData, signature));
            } catch (JSONException e) {
                listener.onPurchaseFinished(new BillingResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(response, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new BillingResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onPurchaseFinished(new BillingResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /** Uses up a purchase so that the product can be bought again; on a background thread. */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        // The field is read once here, on the calling thread, so a later dispose clearing it
        // cannot turn it null partway through this consume.
        final IInAppBillingService service = this.service;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BillingResult result;
                // Purchase fills a missing token with an empty string, hence the length check as
                // well as the null check.
                if (purchase.getToken() == null || purchase.getToken().length() == 0) {
                    result = new BillingResult(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + purchase.getSku());
                } else if (service == null) {
                    result = new BillingResult(BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE, null);
                } else {
                    try {
                        int response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
                        result = new BillingResult(response, response == BILLING_RESPONSE_RESULT_OK
                                ? "Successful consume of sku " + purchase.getSku() : "Error consuming sku " + purchase.getSku());
                    } catch (RemoteException e) {
                        result = new BillingResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming.");
                    }
                }
                final BillingResult answer = result;
                // Logged on the background thread before posting, so each result is recorded even
                // when no listener is given.
                Logger.info("billing", answer.toString());
                // A null listener is allowed; the consume then runs with no answer.
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConsumeFinished(purchase, answer);
                        }
                    });
                }
            }
        }).start();
    }

    /** Unbinds the service; the helper is not used afterwards. */
    public void dispose() {
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                Logger.error("billing", "unbind: " + e);
            }
        }
        // Cleared even when unbinding failed, so a later dispose does nothing and a late purchase
        // result is refused by handleActivityResult.
        connection = null;
        service = null;
        purchaseListener = null;
    }

    /** The RESPONSE_CODE of a bundle; a bundle without one means OK. */
    private static int getResponseCode(Bundle bundle) {
        Object o = bundle == null ? null : bundle.get(RESPONSE_CODE);
        if (o == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        return IABHELPER_BAD_RESPONSE;
    }

    /** A short text for a response code, e.g. "3:Billing Unavailable". */
    public static String getResponseDescription(int code) {
        String[] iab = ("0:OK/1:User Canceled/2:Service Unavailable/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error").split("/");
        // Helper codes are looked up by their distance below -1000: -1004 gives index 4,
        // "-1004:Send intent failed". A code past the table, such as -1010 with index 10, gets the
        // unknown helper text.
        if (code <= -1000) {
            int index = -1000 - code;
            return index < helper.length ? helper[index] : code + ":Unknown IAB Helper Error";
        }
        // Service codes index the first table directly, so 7 gives "7:Item Already Owned"; codes
        // from -999 to -1, or above 8, fall to the unknown text.
        return code >= 0 && code < iab.length ? iab[code] : code + ":Unknown";
    }
}
