/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: Tasks already complete with a
 * result or a failure.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> forException(@NonNull Exception e) {
        return new Done<>(null, e);
    }

    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public <X extends Throwable> TResult getResult(@NonNull Class<X> exceptionType) throws X {
            if (exception == null) {
                return result;
            }
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
    }
}
