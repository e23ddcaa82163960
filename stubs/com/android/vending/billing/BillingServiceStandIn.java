/*
 * Stand-in for Google Play's in-app billing service (the Play Store's billing process, which the
 * app cannot reach here). It answers unpaid: billing is available, nothing is owned, and every
 * purchase ends with BILLING_RESPONSE_RESULT_USER_CANCELED (1).
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public class BillingServiceStandIn implements IInAppBillingService {
    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** The service IabHelper binds to: this stand-in; only code of this package puts another in its place. */
    static IInAppBillingService service = new BillingServiceStandIn();

    public static IInAppBillingService get() {
        return service;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_USER_CANCELED);
        return bundle;
    }
}
