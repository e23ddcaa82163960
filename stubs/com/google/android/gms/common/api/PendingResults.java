/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.PendingResults: a PendingResult
 * that already holds its result and hands it to the callback on the main thread.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class PendingResults {
    private PendingResults() {
    }

    public static <R extends Result> OptionalPendingResult<R> immediatePendingResult(final R result) {
        return new OptionalPendingResult<R>() {
            @Override
            public void setResultCallback(@NonNull final ResultCallback<? super R> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        };
    }
}
