/*
 * Stand-in for the Facebook SDK's com.facebook.FacebookActivity, the login dialog that
 * LoginManager.logInWithReadPermissions opens. There is no Facebook here: the device's account is the one
 * the settings tap.account.email / tap.account.name name. It answers at once: RESULT_OK with an
 * AccessToken for that account and the permissions asked for, or RESULT_CANCELED when no
 * tap.account.email is set. Needs its <activity> entry in the manifest.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FacebookActivity extends Activity {
    public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
    public static final String EXTRA_ACCESS_TOKEN = "com.facebook.accessToken";

    static String deviceAccountEmail() {
        String email = System.getProperty("tap.account.email", "").trim();
        return email.isEmpty() ? null : email;
    }

    /** Setting tap.account.name, else the e-mail's local part. */
    static String deviceAccountName() {
        String name = System.getProperty("tap.account.name", "").trim();
        return name.isEmpty() ? deviceAccountEmail().replaceFirst("@.*", "") : name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (deviceAccountEmail() == null || permissions == null) {
            setResult(RESULT_CANCELED);
        } else {
            AccessToken token = new AccessToken(deviceAccountEmail(), deviceAccountName(), permissions);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, token));
        }
        finish();
    }
}
