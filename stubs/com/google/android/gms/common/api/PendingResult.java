/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.PendingResult: a result delivered
 * later through a ResultCallback. The stand-ins make them with PendingResults.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public abstract class PendingResult<R extends Result> {
    public abstract void setResultCallback(@NonNull ResultCallback<? super R> callback);
}
