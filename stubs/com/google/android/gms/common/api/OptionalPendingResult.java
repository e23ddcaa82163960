/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.OptionalPendingResult: a
 * PendingResult whose result may already be there (what PendingResults.immediatePendingResult returns).
 */
package com.google.android.gms.common.api;

public abstract class OptionalPendingResult<R extends Result> extends PendingResult<R> {
}
