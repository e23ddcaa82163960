/*
 * Records each bought item by item type and SKU in owned, and getPurchases reports exactly those
 * items, so a test that buys and then queries sees its purchase. install and uninstall replace the
 * shared service field, so a test should uninstall afterwards to keep later tests unpaid.
 */
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Test code only: a billing service that answers paid, installed in the stand-in's place through its
 * package-private hook. A purchase succeeds and the item is owned afterwards.
 */
public class PaidBillingService extends BillingServiceStandIn {
    /**
     * Counts orders so that each purchase gets distinct orderId and purchaseToken suffixes.
     */
    private int orders;
    /** item type -> (sku -> purchase JSON) */
    private final Map<String, Map<String, String>> owned = new HashMap<>();

    /** Makes purchases succeed from now on. */
    public static void install() {
        service = new PaidBillingService();
    }

    /** Puts the unpaid stand-in back. */
    public static void uninstall() {
        service = new BillingServiceStandIn();
    }

    /**
     * This is synchronized with getBuyIntent, so a query never sees owned while it is half
     * updated.
     */
    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // An unknown item type reports empty lists rather than failing.
        Map<String, String> items = owned.containsKey(type) ? owned.get(type) : new HashMap<String, String>();
        // One empty signature per item keeps the three lists the same length. Keys and values of
        // an unchanged HashMap iterate in matching order, so the lists line up by index.
        ArrayList<String> signatures = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            signatures.add("");
        }
        // Starts from the parent's bundle so its other keys are kept, then overwrites the three
        // lists.
        Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(items.keySet()));
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(items.values()));
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        String purchase;
        try {
            // orders is incremented before the token is built, so the first buy gives paid.1 with
            // paid-token-1 and the second gives paid.2 with paid-token-2.
            purchase = new JSONObject()
                    .put("orderId", "paid." + (++orders))
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", developerPayload)
                    .put("purchaseToken", "paid-token-" + orders)
                    .toString();
        } catch (JSONException e) {
            // On a JSON error nothing is recorded, and no purchase data is returned.
            bundle.putInt("RESPONSE_CODE", 6); // BILLING_RESPONSE_RESULT_ERROR
            return bundle;
        }
        if (!owned.containsKey(type)) {
            owned.put(type, new HashMap<String, String>());
        }
        // Buying a SKU again replaces its stored JSON, so each SKU appears once per type in
        // getPurchases.
        owned.get(type).put(sku, purchase);
        bundle.putInt("RESPONSE_CODE", 0); // BILLING_RESPONSE_RESULT_OK
        bundle.putString("INAPP_PURCHASE_DATA", purchase);
        // The signature is empty, matching the signatures getPurchases returns.
        bundle.putString("INAPP_DATA_SIGNATURE", "");
        return bundle;
    }
}
