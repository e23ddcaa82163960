/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (play-services-base):
 * the outcome of a failed GoogleApiClient connection. Only the members the app and the stand-ins use.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SERVICE_MISSING = 1;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
