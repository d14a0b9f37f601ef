/*
 * Tests the push receiver service under Robolectric against the application's NotificationManager.
 * One test hands onMessageReceived a RemoteMessage built from a Bundle and checks the title, body
 * and channel of the posted notification. The other starts the service with a receive intent and
 * follows the notification's tap through the splash, instrument and songs screens to the selected
 * bottom-navigation tab.
 */
package com.belnonia.megapiano.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.TestSupport;
import com.belnonia.megapiano.activities.InstrumentActivity;
import com.belnonia.megapiano.activities.SongsActivityV2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FCMMessageReceiverServiceTest {
    @Test
    public void aPushPostsItsNotificationOnTheChannel() {
        Bundle message = new Bundle();
        // RemoteMessage reads the notification title and body from these "gcm.notification."
        // prefixed bundle keys.
        message.putString("gcm.notification.title", "New kit");
        message.putString("gcm.notification.body", "Jazz piano is out");
        Robolectric.setupService(FCMMessageReceiverService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the service to post under id 1002; any other id gives no notification
        // here and the assertions below fail.
        Notification posted = shadowOf(manager).getNotification(1002);
        assertEquals("New kit", shadowOf(posted).getContentTitle().toString());
        assertEquals("Jazz piano is out", shadowOf(posted).getContentText().toString());
        // A channel existing for the notification's channel id shows that the service created it
        // before posting.
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
    }

    @Test
    public void aPushTappedInTheBackgroundOpensTheLoopsItAnnounces() throws Exception {
        // POST_NOTIFICATIONS is granted so the outcome does not depend on the shadow's default
        // permission state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestSupport.startProviders(); // the process runs, no screen started: the app is in the background
        Intent push = new Intent(FirebaseMessagingService.ACTION_RECEIVE)
                .putExtra("gcm.notification.title", "New loops").putExtra("notificationType", "newLoop");
        // Starting the service with the messaging library's ACTION_RECEIVE intent runs the
        // library's own intent handling rather than calling onMessageReceived directly, so the
        // extras reach the service as a received message.
        Robolectric.buildService(FCMMessageReceiverService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent is unwrapped to the Intent it would launch; get(0)
        // takes the first posted notification.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The activity class comes from the tap intent's component, so the test follows whichever
        // screen the notification opens.
        Activity splash = Robolectric.buildActivity(
                Class.forName(tap.getComponent().getClassName()).asSubclass(Activity.class), tap).setup().get();
        // Advancing the main looper six seconds lets the splash's scheduled steps run before its
        // started activities are read.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        shadowOf(splash).getNextStartedActivity(); // the premium screen, over the instrument
        // The second started activity is the instrument, which carries on the extras from the tap.
        Intent instrument = shadowOf(splash).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(InstrumentActivity.class, instrument).setup().get();
        // The instrument screen opens the songs screen for a result, and that intent decides the
        // tab shown.
        Intent songs = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SongsActivityV2.class.getName(), songs.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(SongsActivityV2.class, songs).setup().get();
        // The selected item shows that the push's "newLoop" type led to the loops tab.
        assertEquals(R.id.nav_songs_loops,
                ((BottomNavigationView) screen.findViewById(R.id.bottomNavigationSongs)).getSelectedItemId());
    }
}
