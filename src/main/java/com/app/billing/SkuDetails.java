/*
 * Parses one SKU JSON string into its product id, type, price, title and description, keeping the
 * raw string for toString; Inventory files each instance under its product id.
 */
package com.app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    String json;
    String itemType;
    String productId;
    String type;
    String price;
    String title;
    String description;

    public SkuDetails(String itemType, String jsonSkuDetails) throws
            JSONException {
        this.itemType = itemType;
        this.json = jsonSkuDetails;
        // Invalid JSON throws JSONException here; a missing key leaves the matching field as an
        // empty string, since optString returns that for absent keys.
        JSONObject jsonObject = new JSONObject(this.json);
        this.productId = jsonObject.optString("productId");
        this.type = jsonObject.optString("type");
        this.price = jsonObject.optString("price");
        this.title = jsonObject.optString("title");
        this.description = jsonObject.optString("description");
    }

    public String getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + this.json;
    }
}
