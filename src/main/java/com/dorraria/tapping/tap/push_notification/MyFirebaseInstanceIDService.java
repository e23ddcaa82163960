package com.dorraria.tapping.tap.push_notification;

import android.content.Context;

import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.utils.PreferenceConnector;

/**
 * Keeps the device's push token where the app reads it: under the device_token key.
 */
public class MyFirebaseInstanceIDService {

    public void sendRegistrationToServer(String token, Context context) {
        PreferenceConnector.writeString(context, context.getString(R.string.device_token), token);
    }
}
