/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.Auth (play-services-auth): the Google
 * sign-in API token for GoogleApiClient.Builder.addApi and the GoogleApiClient-era sign-in calls.
 */
package com.google.android.gms.auth.api;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public PendingResult<Status> signOut(@NonNull GoogleApiClient client) {
            GoogleSignIn.getClient(client.getContext(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
            // Reports success (status code 0) at once, before the sign-out task has finished.
            return PendingResults.immediatePendingResult(new Status(0));
        }
    };

    private Auth() {
    }
}
