/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.ApiException: a failed call's
 * Status as an exception (a cancelled Google sign-in arrives as one).
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(@NonNull Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
