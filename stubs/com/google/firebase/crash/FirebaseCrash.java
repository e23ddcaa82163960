/*
 * Stand-in for Firebase Crash Reporting's FirebaseCrash (com.google.firebase:firebase-crash, a
 * discontinued SDK that sent reports to Google): a plain stand-in that only logs.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    private FirebaseCrash() {
    }

    public static void setCrashCollectionEnabled(boolean enabled) {
        Log.d("FirebaseCrash", "crash collection " + (enabled ? "enabled" : "disabled"));
    }
}
