/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignIn: the entry point
 * of Google sign-in. The device's Google account is the one the settings tap.account.email and
 * tap.account.name name; with no tap.account.email there is none and every sign-in is cancelled. When
 * tap.account.type is "googleplus" that account counts as already signed in when the app starts;
 * a sign-in through the SignInHubActivity stand-in signs it in, signOut signs it out.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
    private static final int SIGN_IN_CANCELLED = 12501;

    /** Until the first sign-in or sign-out, the settings decide whether an account is signed in. */
    private static boolean changed;
    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext(), options);
    }

    @Nullable
    public static synchronized GoogleSignInAccount getLastSignedInAccount(@NonNull Context context) {
        if (!changed && SignInHubActivity.deviceAccountEmail() != null
                && "googleplus".equals(System.getProperty("tap.account.type"))) {
            return new GoogleSignInAccount(SignInHubActivity.deviceAccountEmail(), SignInHubActivity.deviceAccountName());
        }
        return lastSignedIn;
    }

    /** Reads the result of the sign-in Intent; a cancelled sign-in fails with ApiException(12501). */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        if (data == null || !data.hasExtra(SignInHubActivity.EXTRA_DISPLAY_NAME)) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in action cancelled")));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInHubActivity.EXTRA_DISPLAY_NAME));
        synchronized (GoogleSignIn.class) {
            lastSignedIn = account;
            changed = true;
        }
        return Tasks.forResult(account);
    }

    static synchronized void signOut() {
        lastSignedIn = null;
        changed = true;
    }
}
