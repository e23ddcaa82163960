/*
 * Stand-in for Google Play's in-app billing service interface (the IInAppBillingService AIDL
 * interface, billing API 3), as a plain Java interface with the calls the app's IabHelper makes.
 * The implementation here is BillingServiceStandIn.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {

    /** 0 when billing of this type ("inapp" or "subs") is available. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /**
     * What the user owns of this type: RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST,
     * INAPP_PURCHASE_DATA_LIST (purchase JSON) and INAPP_DATA_SIGNATURE_LIST.
     */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /**
     * Buys sku. There is no purchase screen: the bundle is the answer that screen would return,
     * RESPONSE_CODE, and for a bought item INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE.
     */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
}
