/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount: the
 * signed-in Google account (from the settings tap.account.email / tap.account.name, see GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.Nullable;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    /** Null unless the sign-in asked for it (GoogleSignInOptions.Builder.requestEmail). */
    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}
