/*
 * Replacement for Fast Android Networking's internal client holder (small replacement): the OkHttpClient
 * used by requests that were not given one.
 */
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

public final class InternalNetworking {

    private static OkHttpClient sHttpClient;

    private InternalNetworking() {
    }

    public static synchronized OkHttpClient getClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient();
        }
        return sHttpClient;
    }

    public static synchronized void setClient(OkHttpClient okHttpClient) {
        sHttpClient = okHttpClient;
    }
}
