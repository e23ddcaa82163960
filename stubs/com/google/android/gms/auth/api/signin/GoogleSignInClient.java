/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient: the
 * sign-in screen's Intent (the stand-in SignInHubActivity) and sign-out.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** For startActivityForResult; the result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    @NonNull
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signOut();
        return Tasks.forResult(null);
    }
}
