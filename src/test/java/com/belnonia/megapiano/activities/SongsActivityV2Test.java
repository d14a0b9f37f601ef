/*
 * Checks the songs screen's path for music from device files: the music tab's button starts an
 * ACTION_GET_CONTENT picker for any audio type, a picked URI goes back to the caller as a music
 * result, and a cancelled pick keeps the screen open. The picker never really opens; its answer is
 * injected with receiveResult.
 */
package com.belnonia.megapiano.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.belnonia.megapiano.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SongsActivityV2Test {

    /** Opens the music tab and taps "open music from files"; returns the started picker intent. */
    private static Intent openPicker(SongsActivityV2 activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationSongs)).setSelectedItemId(R.id.nav_songs_music);
        // Runs the tab switch so the music tab's button is in the view tree before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.openMusicFromFiles).performClick();
        // The picker is started for a result, so it is read from the queue of started-for-result
        // intents.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void pickedAudioFileComesBackAsMusic() {
        SongsActivityV2 activity = Robolectric.buildActivity(SongsActivityV2.class).setup().get();
        Intent picker = openPicker(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("audio/*", picker.getType());

        Uri song = Uri.parse("content://media/external/audio/media/7");
        // Answers the picker with a media store content URI as the picked file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(song));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the music type marker and the URI as text, the same extras the
        // instrument reads for a loop.
        assertEquals("songFileTypeMusic", shadow.getResultIntent().getStringExtra("songFileType"));
        assertEquals(song.toString(), shadow.getResultIntent().getStringExtra("musicURI"));
    }

    @Test
    public void cancelledPickLeavesTheScreenOpen() {
        ActivityController<SongsActivityV2> controller = Robolectric.buildActivity(SongsActivityV2.class).setup();
        SongsActivityV2 activity = controller.get();
        // A cancelled pick returns no data intent, and the screen must stay open for another
        // choice.
        shadowOf(activity).receiveResult(openPicker(activity), Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
    }
}
