/*
 * Replacement for Fast Android Networking's AndroidNetworking (com.amitshekhar.android:android-networking,
 * not served here): a small replacement with the members the app calls. Requests run with OkHttp.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.internal.InternalNetworking;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /**
     * Nothing to set up: requests without their own client use a default OkHttpClient.
     */
    public static void initialize(Context context) {
    }

    /**
     * Requests that do not call setOkHttpClient use okHttpClient.
     */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        InternalNetworking.setClient(okHttpClient);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /**
     * A form POST of the body parameters added.
     */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    /**
     * A multipart/form-data POST of the files added.
     */
    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
