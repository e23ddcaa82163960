package com.dorraria.tapping.tap.inApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.BillingServiceStandIn;
import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's in-app billing helper (billing API 3): sets up the billing service, lists what the user
 * owns and runs purchases. Listeners are called on the main thread. One asynchronous operation
 * runs at a time; starting another meanwhile throws IabAsyncInProgressException.
 */
public class IabHelper {
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_USER_CANCELLED = -1005;
    static final String ITEM_TYPE_INAPP = "inapp";
    static final String ITEM_TYPE_SUBS = "subs";
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

    Context mContext;
    IInAppBillingService mService;
    boolean mDebugLog = false;
    volatile boolean mSetupDone = false;
    volatile boolean mDisposed = false;
    boolean mAsyncInProgress = false;
    String mAsyncOperation = "";
    int mRequestCode;
    String mPurchasingItemType;
    OnIabPurchaseFinishedListener mPurchaseListener;
    final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * base64PublicKey is the app's Play licence key. The billing service here signs nothing, so
     * the key checks nothing: what the service answers decides alone.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        if (mSetupDone) throw new IllegalStateException("IAB helper is already set up.");
        logDebug("Starting in-app billing setup.");
        mService = BillingServiceStandIn.get();
        IabResult result;
        try {
            int response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_INAPP);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                mSetupDone = true;
                result = new IabResult(response, "Setup successful.");
            } else {
                result = new IabResult(response, "Error checking for billing v3 support.");
            }
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
        final IabResult setupResult = result;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onIabSetupFinished(setupResult);
            }
        });
    }

    public boolean isSetupDone() {
        return mSetupDone;
    }

    public synchronized boolean isAsyncInProgress() {
        return mAsyncInProgress;
    }

    /**
     * Lists the user's in-app items and subscriptions on a background thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        final IInAppBillingService service = mService;
        final String packageName = mContext.getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                IabResult result;
                try {
                    int response = queryPurchases(service, packageName, inventory, ITEM_TYPE_INAPP);
                    if (response == BILLING_RESPONSE_RESULT_OK) {
                        response = queryPurchases(service, packageName, inventory, ITEM_TYPE_SUBS);
                    }
                    result = new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                            ? "Inventory refresh successful." : "Error refreshing inventory (querying owned items).");
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
                }
                flagEndAsync();
                final IabResult queryResult = result;
                if (!mDisposed && listener != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onQueryInventoryFinished(queryResult, inventory);
                        }
                    });
                }
            }
        }).start();
    }

    private static int queryPurchases(IInAppBillingService service, String packageName, Inventory inventory, String itemType)
            throws RemoteException, JSONException {
        Bundle owned = service.getPurchases(3, packageName, itemType, null);
        int response = owned.getInt(RESPONSE_CODE);
        if (response != BILLING_RESPONSE_RESULT_OK) return response;
        ArrayList<String> purchaseData = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
        ArrayList<String> signatures = owned.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
        for (int i = 0; i < purchaseData.size(); i++) {
            inventory.addPurchase(new Purchase(itemType, purchaseData.get(i), signatures.get(i)));
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_INAPP, requestCode, listener, extraData);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launchPurchaseFlow(act, sku, ITEM_TYPE_SUBS, requestCode, listener, extraData);
    }

    /**
     * There is no purchase screen: the billing service answers the purchase at once (bought, or
     * the response code saying why not), and that answer comes back through handleActivityResult
     * as the screen's result would.
     */
    private void launchPurchaseFlow(Activity act, String sku, String itemType, final int requestCode,
                                    OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        logDebug("Buying " + sku + ", item type: " + itemType);
        Bundle answer;
        try {
            answer = mService.getBuyIntent(3, act.getPackageName(), sku, itemType, extraData);
        } catch (RemoteException e) {
            flagEndAsync();
            if (listener != null) listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
            return;
        }
        mRequestCode = requestCode;
        mPurchaseListener = listener;
        mPurchasingItemType = itemType;
        final Intent data = new Intent().putExtras(answer);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleActivityResult(requestCode, Activity.RESULT_OK, data);
            }
        });
    }

    /**
     * Ends the purchase started with this request code and tells its listener; false for any
     * other result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || mPurchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        flagEndAsync();
        int response = resultCode != Activity.RESULT_OK || data == null
                ? IABHELPER_USER_CANCELLED : data.getIntExtra(RESPONSE_CODE, IABHELPER_BAD_RESPONSE);
        if (response != BILLING_RESPONSE_RESULT_OK) {
            logDebug("Purchase failed, response " + response);
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
            return true;
        }
        try {
            Purchase purchase = new Purchase(mPurchasingItemType, data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA),
                    data.getStringExtra(RESPONSE_INAPP_SIGNATURE));
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
        }
        return true;
    }

    /**
     * Drops the service; an operation still running ends without calling its listener.
     */
    public void disposeWhenFinished() {
        mSetupDone = false;
        mDisposed = true;
        mService = null;
        mPurchaseListener = null;
    }

    private void checkSetupDone(String operation) {
        if (!mSetupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    synchronized void flagStartAsync(String operation) throws IabAsyncInProgressException {
        if (mAsyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        mAsyncInProgress = true;
    }

    synchronized void flagEndAsync() {
        mAsyncOperation = "";
        mAsyncInProgress = false;
    }

    private void logDebug(String msg) {
        if (mDebugLog) Log.d("IabHelper", msg);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }
}
