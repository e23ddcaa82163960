package com.dorraria.tapping.tap.inApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bought item, as the billing service describes it in JSON (productId is the SKU).
 */
public class Purchase {
    String mItemType;
    String mSku;
    String mOriginalJson;
    String mSignature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSku = new JSONObject(jsonPurchaseInfo).getString("productId");
        mSignature = signature;
    }

    public String getSku() { return mSku; }

    @Override
    public String toString() { return "PurchaseInfo(type:" + mItemType + "):" + mOriginalJson; }
}
