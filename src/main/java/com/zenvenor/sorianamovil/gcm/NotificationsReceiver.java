/*
 * Turns incoming GCM data messages into system notifications. onReceive ignores every other
 * message type, reads the "payload" extra as JSON into NotificationPayload, and takes the title
 * and alert from its notificationGCM part. Tapping the notification opens HomeActivity with
 * EXTRA_OPEN_NOTIFICATIONS set to true, through a PendingIntent built by TaskStackBuilder. Each
 * notification is posted under a random id, so several can be shown at once.
 */
package com.zenvenor.sorianamovil.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.activity.HomeActivity;
import com.zenvenor.sorianamovil.model.NotificationPayload;
import com.zenvenor.sorianamovil.util.BuildVersionUtils;

import java.util.Random;

public class NotificationsReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = NotificationsReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        GoogleCloudMessaging googleCloudMessaging = GoogleCloudMessaging.getInstance(context);
        String messageType = googleCloudMessaging.getMessageType(intent);
        // getMessageType returns the GCM type of the broadcast; anything other than a plain data
        // message is dropped without a notification.
        if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            String payload = intent.getStringExtra("payload");
            String title;
            String text;
            Intent notificationsIntent = new Intent(context, HomeActivity.class);
            notificationsIntent.putExtra("EXTRA_OPEN_NOTIFICATIONS", true);
            // The PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so every
            // notification shares one PendingIntent whose extras are updated in place rather than
            // a new one per message.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // Adds the back stack
            if (BuildVersionUtils.isJellyBeanOrUp()) {
                // The HomeActivity intent is added to the stack only on Jelly Bean or later, as
                // decided by BuildVersionUtils.
                stackBuilder.addNextIntent(notificationsIntent);
            }
            // Gets a PendingIntent containing the entire back stack
            PendingIntent notifyPendingIntent =
                    stackBuilder.getPendingIntent(
                            0, PendingIntent.FLAG_UPDATE_CURRENT
                    );

            // The payload extra is parsed with Gson, so its JSON field names must match
            // NotificationPayload.
            NotificationPayload model = new Gson().fromJson(payload, NotificationPayload.class);
            Uri defaultNotifySound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            title = model.getNotificationGCM().getTitle();
            // A missing or empty title falls back to the app name, and an empty alert is shown as
            // "-" below, so the notification never has blank text.
            if (TextUtils.isEmpty(title))
                title = context.getString(R.string.app_name);
            text = model.getNotificationGCM().getAlert();
            Notification notification;
            notification = new NotificationCompat.Builder(context).setContentTitle(title)
                    .setTicker(title)
                    .setContentText(TextUtils.isEmpty(text) ? "-" : text)
                    .setAutoCancel(true).setSmallIcon(R.drawable.notif_icon)
                    .setContentIntent(notifyPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setSound(defaultNotifySound)
                    .build();

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            Random random = new Random();
            // The id is drawn from 0 to 9998; two messages get separate notifications unless the
            // same id comes up twice, in which case the newer one replaces the older.
            notificationManagerCompat.notify(random.nextInt(9999), notification);
        }
    }
}
