package com.belnonia.megapiano.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCMMessageReceiverServiceTest {
    @Test
    public void aPushPostsItsNotificationOnTheChannel() {
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "New kit");
        message.putString("gcm.notification.body", "Jazz piano is out");
        Robolectric.setupService(FCMMessageReceiverService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(1002);
        assertEquals("New kit", shadowOf(posted).getContentTitle().toString());
        assertEquals("Jazz piano is out", shadowOf(posted).getContentText().toString());
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
    }
}
