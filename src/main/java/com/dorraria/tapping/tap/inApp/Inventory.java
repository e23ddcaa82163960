/*
 * Keeps one Purchase per SKU, so checking ownership is a single key lookup.
 */
package com.dorraria.tapping.tap.inApp;

import java.util.HashMap;
import java.util.Map;

/**
 * What the user owns, by SKU.
 */
public class Inventory {
    Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public boolean hasPurchase(String sku) { return mPurchaseMap.containsKey(sku); }

    /**
     * Adding a SKU again replaces its earlier purchase.
     */
    void addPurchase(Purchase p) { mPurchaseMap.put(p.getSku(), p); }
}
