/*
 * Plays metronome clicks through a SoundPool on a Handler loop, with every field static. The loop
 * runs once INSTANCE's run is called while metronomeRunning is true, and intervalMillis,
 * beatsPerBar and both sound ids are read fresh on every tick. sounds maps each display name to
 * its normal and head raw resource ids, from which the sound ids can be loaded.
 */
package recording.ffmpeg;

import android.media.SoundPool;
import android.os.Handler;

import com.belnonia.megapiano.R;

import java.util.Map;

import util.NullChecks;

import kotlin.Pair;

import kotlin.collections.MapsKt;

/**
 * Metronome tick. Each run reposts itself every intervalMillis while metronomeRunning is true. All
 * state is static and shared.
 */
public final class RecordingState implements Runnable {

    public static int beatsPerBar = 2;
    /**
     * This value is passed straight to postDelayed and has no initializer, so it stays 0 until it
     * is set.
     */
    public static long intervalMillis;

    public static int headSoundId;
    public static int normalSoundId;

    public static SoundPool soundPool;

    public static final Map sounds;
    public static final RecordingState INSTANCE;

    public static final Handler handler;
    /**
     * This starts at 0. With beatsPerBar 2, the ticks run normal (0 to 1), normal (1 to 2), head
     * (reset to 1), normal (to 2), head, and so on.
     */
    public static int beatIndex;
    public static boolean metronomeRunning;

    @Override
    public final void run() {
        if (metronomeRunning) {
            // The next tick is queued first, and clearing metronomeRunning ends the loop at the
            // following run.
            handler.postDelayed(this, RecordingState.intervalMillis);
            int sound;
            // The head sound marks the first beat of each bar
            if (RecordingState.beatIndex == RecordingState.beatsPerBar) {
                sound = RecordingState.headSoundId;
                RecordingState.beatIndex = 1;
            } else {
                sound = RecordingState.normalSoundId;
                RecordingState.beatIndex++;
            }

            SoundPool soundpool = RecordingState.soundPool;
            // soundPool must be set before metronomeRunning is turned on.
            NullChecks.checkNotNull(soundpool);
            // Plays at full volume on both channels with priority 0, no looping and normal rate.
            soundpool.play(sound, 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    static {
        INSTANCE = new RecordingState();

        Pair[] bookPairs = new Pair[]{
                new Pair(
                        "Classic Click",
                        new Integer[]{
                                R.raw.metronome_click_classico_normal,
                                R.raw.metronome_click_classico_head
                        }
                ),
                new Pair(
                        "Cowbell",
                        new Integer[]{
                                R.raw.metronome_cowbell_normal,
                                R.raw.metronome_cowbell_head
                        }
                ),
                new Pair(
                        "Digital",
                        new Integer[]{
                                R.raw.metronome_ourissanga_normal,
                                R.raw.metronome_ourissanga_head
                        }
                ),
                new Pair(
                        "Digital 2",
                        new Integer[]{
                                R.raw.metronome_ourissanga_high_beat_normal,
                                R.raw.metronome_ourissanga_high_beat_head
                        }
                ),
                new Pair(
                        "Claps",
                        new Integer[]{
                                R.raw.metronome_palmas_normal,
                                R.raw.metronome_palmas_head
                        }
                ),
                new Pair(
                        "Drum",
                        new Integer[]{
                                R.raw.metronome_bateria_normal,
                                R.raw.metronome_bateria_head
                        }
                )
        };
        // mapOf keeps the insertion order of the pairs. Each array holds the normal id first and
        // the head id second.
        sounds = MapsKt.mapOf(bookPairs);
        // The no-argument constructor binds the handler to the Looper of the thread that
        // initializes this class, so that thread must have a Looper, and every tick runs on that
        // thread.
        handler = new Handler();
    }
}
