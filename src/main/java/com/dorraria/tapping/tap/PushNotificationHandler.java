/*
 * Shows its layout, immediately starts MatchSpinner through Constant.launchactivity and finishes,
 * so it only forwards the user to MatchSpinner.
 */
package com.dorraria.tapping.tap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorraria.tapping.tap.utils.Constant;

public class PushNotificationHandler extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification_handler);
        Constant.launchactivity(PushNotificationHandler.this, MatchSpinner.class);
        finish();
    }
}
