/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApiClient (play-services-base):
 * there is no Play services process to bind to, so connecting always succeeds: connect() reports
 * onConnected on the main thread, disconnect() drops the connection, isConnected() tells which.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        callbacks = builder.callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        synchronized (this) {
            if (state != DISCONNECTED) {
                return;
            }
            state = CONNECTING;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (GoogleApiClient.this) {
                    if (state != CONNECTING) {
                        return;
                    }
                    state = CONNECTED;
                }
                for (ConnectionCallbacks c : callbacks) {
                    c.onConnected(null);
                }
            }
        });
    }

    public synchronized void disconnect() {
        state = DISCONNECTED;
    }

    public boolean isConnected() {
        return state == CONNECTED;
    }

    /** Forgets the signed-in Google account, then connects again. */
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        PendingResult<Status> result = Auth.GoogleSignInApi.signOut(this);
        disconnect();
        connect();
        return result;
    }

    public interface ConnectionCallbacks {
        void onConnected(@Nullable Bundle connectionHint);

        /**
         * Never called here; Google's client calls it when its connection to the Play services
         * process drops.
         */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(@NonNull Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        /** Connections never fail here, so the listener is never called. */
        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * The api is not kept, unlike Google's Builder, which registers it with the client it
         * builds.
         */
        public Builder addApi(@NonNull Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
