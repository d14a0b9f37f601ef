// Stand-in for Firebase Cloud Messaging class com.google.firebase.messaging.FirebaseMessagingService
// (not served by any registry). Like the real service it takes the intents that deliver messages
// ("com.google.android.c2dm.intent.RECEIVE", extras = the message) and new tokens
// ("com.google.firebase.messaging.NEW_TOKEN", extra "token") and calls the matching callback. As the SDK
// does, a message with a notification payload that arrives while the app is in the background (no
// screen started: ProcessLifecycleOwner below STARTED) is posted by the service itself, and a tap on
// it starts the launcher activity with the message's data as extras.
package com.google.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Map;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The intent is handled right here on the main thread, so every callback runs there; the real
     * service hands it to a background thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    void handleIntent(Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(extras.getString("token"));
        } else if (ACTION_RECEIVE.equals(action) || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(action)) {
            String type = extras.getString("message_type");
            if (type == null || "gcm".equals(type)) {
                RemoteMessage message = new RemoteMessage(extras);
                if (message.getNotification() != null && !ProcessLifecycleOwner.get().getLifecycle()
                        .getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    showNotification(message);
                } else {
                    onMessageReceived(message);
                }
            } else if ("deleted_messages".equals(type)) {
                onDeletedMessages();
            } else if ("send_event".equals(type)) {
                onMessageSent(extras.getString("google.message_id"));
            } else if ("send_error".equals(type)) {
                onSendError(extras.getString("google.message_id"), new SendException(extras.getString("error")));
            }
        }
    }

    private void showNotification(RemoteMessage message) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> data : message.getData().entrySet()) {
            launch.putExtra(data.getKey(), data.getValue());
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channel = message.getNotification().getChannelId();
        if (channel == null || manager.getNotificationChannel(channel) == null) {
            channel = "fcm_fallback_notification_channel";
            manager.createNotificationChannel(new NotificationChannel(channel, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Only title and body are shown; the payload's icon, colour, sound and click action are
        // ignored, and the small icon is always the app's icon.
        manager.notify("FCM-Notification:" + SystemClock.uptimeMillis(), 0, new NotificationCompat.Builder(this, channel)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(message.getNotification().getTitle())
                .setContentText(message.getNotification().getBody())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, (int) SystemClock.uptimeMillis(), launch,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }

    public static final class SendException extends Exception {
        SendException(String error) {
            super(error);
        }
    }
}
