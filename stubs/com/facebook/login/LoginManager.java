/*
 * Stand-in for the Facebook SDK's com.facebook.login.LoginManager: starts the Facebook login (the stand-in
 * FacebookActivity, for result, request code CallbackManagerImpl.LOGIN_REQUEST_CODE), turns its result,
 * handed over through CallbackManager.onActivityResult, into the registered FacebookCallback's
 * onSuccess / onCancel / onError, and logs out.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class LoginManager {
    private static LoginManager instance;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookActivity.class)
                .putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        AccessToken token = data == null ? null
                                : (AccessToken) data.getSerializableExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
                        if (resultCode == Activity.RESULT_OK && token != null) {
                            AccessToken.setCurrentAccessToken(token);
                            // The denied set is always empty here, while the real SDK reports the
                            // permissions asked for but not granted.
                            callback.onSuccess(new LoginResult(token, token.getPermissions(), new HashSet<String>()));
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            callback.onCancel();
                        } else {
                            callback.onError(new FacebookException("Facebook login failed"));
                        }
                        return true;
                    }
                });
    }

    public void logOut() {
        // Only the current token is cleared here; the real logOut also clears the current Profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
