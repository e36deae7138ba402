/*
 * Holds billing lookups in two maps, SKU details keyed by product id and purchases keyed by order
 * id, so adding an entry whose key is already present replaces the earlier one.
 */
package com.app.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Inventory {
    //sku->SkuDetails
    Map<String, SkuDetails> skuDetailsMap = new HashMap();
    //orederID->Purchase
    Map<String, Purchase> purchaseMap = new HashMap();

    Inventory() {
    }

    /**
     * Scans every stored purchase and returns the order ids whose item type equals itemType; the
     * order follows the HashMap and so is unspecified.
     */
    List<String> getPurchaseIdsByType(String itemType) {
        ArrayList<String> result = new ArrayList<String>();
        Iterator<Purchase> iterator = this.purchaseMap.values().iterator();
        while (iterator.hasNext()) {
            Purchase purchase = iterator.next();
            if (purchase.getItemType().equals(itemType))
                result.add(purchase.getOrderId());
        }
        return result;
    }

    List<Purchase> getAllPurchases() {
        return new ArrayList(this.purchaseMap.values());
    }

    void addSkuDetails(SkuDetails skuDetails) {
        this.skuDetailsMap.put(skuDetails.getProductId(), skuDetails);
    }

    void addPurchase(Purchase purchase) {
        this.purchaseMap.put(purchase.getOrderId(), purchase);
    }
}
