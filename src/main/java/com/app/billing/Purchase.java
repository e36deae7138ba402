/*
 * Parses the purchase JSON once, in the constructor, into fields, and keeps the raw text and the
 * signature unchanged for the getters. A string that is not a JSON object throws JSONException,
 * which BillingHelper turns into a bad-response result.
 */
package com.app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Google Play purchase: the JSON Play signed (kept as given, for the server to verify with
 * the signature) and the fields read from it.
 */
public class Purchase {
    String itemType;
    String orderId;
    String packageName;
    String sku;
    long purchaseTime;
    int purchaseState;
    String developerPayload;
    String token;
    String originalJson;
    String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(this.originalJson);
        // The opt readers give an empty string or zero for a missing field, so only malformed JSON
        // fails, not a missing field.
        this.orderId = o.optString("orderId");
        this.packageName = o.optString("packageName");
        this.sku = o.optString("productId");
        this.purchaseTime = o.optLong("purchaseTime");
        this.purchaseState = o.optInt("purchaseState");
        this.developerPayload = o.optString("developerPayload");
        // Reads "token" first and falls back to "purchaseToken" when it is absent; with neither
        // the token is empty, which consumeAsync rejects as a missing token.
        this.token = o.optString("token", o.optString("purchaseToken"));
        this.signature = signature;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getSku() {
        return this.sku;
    }

    public String getDeveloperPayload() {
        return this.developerPayload;
    }

    public String getToken() {
        return this.token;
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + this.itemType + "):" + this.originalJson;
    }
}
