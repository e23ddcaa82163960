/*
 * Stand-in for Google Play's in-app billing service (the Play Store's billing process, which the
 * app cannot reach here). It answers unpaid: billing is available, nothing is owned, and every
 * purchase ends with BILLING_RESPONSE_RESULT_USER_CANCELED (1). Only test code may switch it to
 * paid with setPaidForTesting(true); then a purchase succeeds and the item is owned afterwards.
 */
package com.android.vending.billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BillingServiceStandIn implements IInAppBillingService {
    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    private static final BillingServiceStandIn INSTANCE = new BillingServiceStandIn();

    private boolean paid;
    private int orders;
    /** item type -> (sku -> purchase JSON) */
    private final Map<String, Map<String, String>> owned = new HashMap<>();

    public static BillingServiceStandIn get() {
        return INSTANCE;
    }

    /**
     * For tests only: makes purchases succeed (true) or be refused (false). Either way it forgets
     * what was bought before.
     */
    public static synchronized void setPaidForTesting(boolean paid) {
        INSTANCE.paid = paid;
        INSTANCE.owned.clear();
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Map<String, String> items = owned.containsKey(type) ? owned.get(type) : new HashMap<String, String>();
        ArrayList<String> signatures = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            signatures.add("");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(items.keySet()));
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(items.values()));
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        if (!paid) {
            bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_USER_CANCELED);
            return bundle;
        }
        String purchase;
        try {
            purchase = new JSONObject()
                    .put("orderId", "standin." + (++orders))
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("developerPayload", developerPayload)
                    .put("purchaseToken", "standin-token-" + orders)
                    .toString();
        } catch (JSONException e) {
            bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_ERROR);
            return bundle;
        }
        if (!owned.containsKey(type)) {
            owned.put(type, new HashMap<String, String>());
        }
        owned.get(type).put(sku, purchase);
        bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        bundle.putString("INAPP_PURCHASE_DATA", purchase);
        bundle.putString("INAPP_DATA_SIGNATURE", "");
        return bundle;
    }
}
