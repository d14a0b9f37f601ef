/*
 * Robolectric test of the metronome tab in SongsActivityV2. It sets premium, opens the tab, picks
 * 120 BPM and three beats per bar, starts the metronome and then advances the main looper's clock
 * one beat at a time. After each beat it reads the head and normal click playback counts from the
 * shadow of RecordingState.soundPool and compares them with the expected pattern.
 */
package app.caldatix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.NumberPicker;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.SongsActivityV2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import recording.ffmpeg.RecordingState;

@RunWith(RobolectricTestRunner.class)
public class MetronomeFragmentTest {

    @Test
    public void playsHeadOnFirstBeatOfEachBarAtPickedBpm() {
        // commit() stores the premium flag synchronously, before the activity is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                .edit().putBoolean("premium_user", true).commit();
        SongsActivityV2 activity = Robolectric.buildActivity(SongsActivityV2.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationSongs)).setSelectedItemId(R.id.nav_songs_metronome);
        shadowOf(Looper.getMainLooper()).idle();

        NumberPicker bpm = activity.findViewById(R.id.bpmPicker);
        bpm.setValue(120);
        // NumberPicker.setValue doesn't notify its listener, so the listener is called by hand to
        // pass the change from 90 to 120.
        shadowOf(bpm).getOnValueChangeListener().onValueChange(bpm, 90, 120);
        // cvTimeSignature3 picks three beats per bar.
        activity.findViewById(R.id.cvTimeSignature3).performClick();
        activity.findViewById(R.id.startMetronome).performClick();

        // Default metronome_sound 0 = "Classic Click".
        ShadowSoundPool pool = shadowOf(RecordingState.soundPool);
        int[] heads = new int[7];
        int[] normals = new int[7];
        shadowOf(Looper.getMainLooper()).idle();
        // Beat 0 plays at start, before any time passes, and each later beat comes 500 ms after
        // the one before it.
        for (int beat = 0; beat < 7; beat++) {
            if (beat > 0) {
                // Idling for 499 ms stops 1 ms short of the next beat, so the total so far must
                // still equal the beat index; the following 1 ms then plays the beat.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
                assertEquals(beat, pool.getResourcePlaybacks(R.raw.metronome_click_classico_head).size()
                        + pool.getResourcePlaybacks(R.raw.metronome_click_classico_normal).size());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            }
            heads[beat] = pool.getResourcePlaybacks(R.raw.metronome_click_classico_head).size();
            normals[beat] = pool.getResourcePlaybacks(R.raw.metronome_click_classico_normal).size();
        }
        // 3/4 at 120 BPM: one beat every 500 ms, head on beats 1, 4 and 7.
        assertEquals("[1, 1, 1, 2, 2, 2, 3]", java.util.Arrays.toString(heads));
        assertEquals("[0, 1, 2, 2, 3, 4, 4]", java.util.Arrays.toString(normals));

        // Clicks the start control a second time after the checks.
        activity.findViewById(R.id.startMetronome).performClick();
    }
}
