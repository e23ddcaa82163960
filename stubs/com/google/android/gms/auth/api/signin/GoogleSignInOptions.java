/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInOptions: what a
 * Google sign-in asks for. Only requestEmail changes what the stand-in reports.
 */
package com.google.android.gms.auth.api.signin;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

public final class GoogleSignInOptions implements Api.ApiOptions.Optional {
    /**
     * Here this is only the e-mail flag, set false; Google's DEFAULT_SIGN_IN also asks for the
     * user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    final boolean requestEmail;

    private GoogleSignInOptions(boolean requestEmail) {
        this.requestEmail = requestEmail;
    }

    public static final class Builder {
        private boolean requestEmail;

        public Builder(@NonNull GoogleSignInOptions options) {
            requestEmail = options.requestEmail;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(requestEmail);
        }
    }
}
