/*
 * Stand-in for the Facebook SDK's com.facebook.CallbackManager: the activity hands its onActivityResult
 * calls to it, and it passes the Facebook login's result to the registered FacebookCallback.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    /** True when the result belonged to a Facebook request and was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
