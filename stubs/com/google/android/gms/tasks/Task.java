/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.Task (play-services-tasks): the outcome
 * of an operation. The stand-ins' operations finish at once, so a Task here always holds its outcome.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public abstract class Task<TResult> {
    /** The result, or the failure thrown as X when it is one, else wrapped in a RuntimeException. */
    public abstract <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X;
}
