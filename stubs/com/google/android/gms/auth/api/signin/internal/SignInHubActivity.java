/*
 * Stand-in for Google Play services' com.google.android.gms.auth.api.signin.internal.SignInHubActivity,
 * the Google account chooser that GoogleSignInClient.getSignInIntent opens. There is no Google account
 * service here: the device's account is the one the settings tap.account.email / tap.account.name name.
 * It answers at once: RESULT_OK with that account (its e-mail only when the sign-in asked for it), or
 * RESULT_CANCELED when no tap.account.email is set. Needs its <activity> entry in the manifest.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.requestEmail";
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.email";
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.displayName";

    /** The device account's e-mail (setting tap.account.email), or null when there is none. */
    public static String deviceAccountEmail() {
        String email = System.getProperty("tap.account.email", "").trim();
        return email.isEmpty() ? null : email;
    }

    /** The device account's name (setting tap.account.name), else the e-mail's local part. */
    public static String deviceAccountName() {
        String name = System.getProperty("tap.account.name", "").trim();
        return name.isEmpty() ? deviceAccountEmail().replaceFirst("@.*", "") : name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (deviceAccountEmail() == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent().putExtra(EXTRA_DISPLAY_NAME, deviceAccountName());
            if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                data.putExtra(EXTRA_EMAIL, deviceAccountEmail());
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
