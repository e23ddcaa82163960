/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInApi: the
 * GoogleApiClient-era sign-in calls (Auth.GoogleSignInApi).
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    PendingResult<Status> signOut(@NonNull GoogleApiClient client);
}
