/*
 * Turns each incoming push into a system notification. It reads the title and body from the data
 * map, builds a one-shot intent that opens PushNotificationHandler, and makes sure the chat
 * channel exists on Android 8 and later. It then posts the notification under the id that
 * NotificationID.getID() returns.
 */
package com.dorraria.tapping.tap.push_notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dorraria.tapping.tap.PushNotificationHandler;
import com.dorraria.tapping.tap.R;
import com.dorraria.tapping.tap.gcm.NotificationID;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the chat pushes Chat_Firebase_Activity sends under "data" (OneToOneMessageNotificationData)
 * and shows each as a notification whose tap opens PushNotificationHandler.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "chat";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, PushNotificationHandler.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP closes any
        // activities above an existing PushNotificationHandler in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE. FLAG_ONE_SHOT lets this
        // intent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating an existing channel again keeps its
        // importance, so calling this on every message does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The channel id must match the channel created above, because on Android 8 and later a
        // notification on an unknown channel is not shown.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NotificationID.getID(), notification.build());
    }
}
