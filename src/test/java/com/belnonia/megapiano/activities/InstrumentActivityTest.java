/*
 * Covers the instrument screen and the splash that leads to it: start routing for premium and
 * other users, key touches reaching the sound engine, the key width setting, loop playback, and
 * recording over a loop. EngineProbe records what the engine was asked to do, ShadowMediaPlayer
 * reports each media source as 4000 ms long, and ShadowAudioRecord can be fed a paced fake
 * microphone. Kits and loops are written as silent WAV files by wav(), while the kit center and
 * songs screen never really run: their answers are injected with receiveResult. Static flags in
 * SessionState and KitCenterState are reset around each test because they outlive a single test.
 */
package com.belnonia.megapiano.activities;

import com.belnonia.megapiano.TestSupport;
import static com.belnonia.megapiano.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.other.EngineProbe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import model.PianoKey;
import models.Kit;
import models.KitType;
import storage.KitStorage;

@RunWith(RobolectricTestRunner.class)
public class InstrumentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Zeroes the engine counters, such as loaded assets and triggered notes, before each test.
        EngineProbe.reset();
        // a new process starts with no external screen launched (other tests' statics stay in this JVM)
        session.SessionState.externalActivityLaunched = false;
        // Every media source prepares with no delay and reports a 4000 ms duration, so loops can
        // play without real decoding.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    @After
    public void tearDown() {
        // Removes any fake microphone, so later tests do not read from it.
        ShadowAudioRecord.clearSource();
        kits.KitCenterState.freePick = false; // startWithKit's fallback click sets it; no kit center picks here
    }

    @Test
    public void premiumStartGoesStraightToTheInstrument() {
        // commit() writes the flag before the splash is built and reads it.
        prefs().edit().putBoolean("premium_user", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A premium start goes to the instrument without waiting on the countdown.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(InstrumentActivity.class.getName(), next.getComponent().getClassName());
        // The instrument built from the splash's intent stays open.
        assertFalse(Robolectric.buildActivity(InstrumentActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void otherStartCountsDownThenShowsThePremiumScreenOverTheInstrument() {
        // The notificationType extra makes this start look like it came from a new-kit push.
        Intent push = new Intent().putExtra("notificationType", "newKit");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // Nothing is started yet: a non-premium start waits on the countdown.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Advancing the paused main looper by six seconds runs the countdown's delayed tasks.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // the premium screen opens on top of the instrument
        assertEquals("com.belnonia.megapiano.activities.BuyPremiumActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The next queued start is the instrument, flagged to open the kit center on arrival.
        Intent instrument = shadowOf(splash).getNextStartedActivity();
        assertEquals(InstrumentActivity.class.getName(), instrument.getComponent().getClassName());
        assertTrue(instrument.getBooleanExtra("autoOpenCaldaTix", false));
        // the instrument honours the push: the kit center opens for a kit (request 100)
        InstrumentActivity activity = Robolectric.buildActivity(InstrumentActivity.class, instrument).setup().get();
        // Request code 100 is the kit center request; the same code carries the pick back in
        // startWithKit.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aTouchOnAKeyPlaysItsNoteOnTheEngine() throws Exception {
        InstrumentActivity activity = startWithKit();
        assertEquals(84, EngineProbe.loadedAssets());
        PianoKey a4 = null;
        // Finds the key with octave index 3 and tag "a"; the engine plays it as note 69.
        for (PianoKey key : activity.pianoKeyboard.getKeys()) {
            if (key.getOctave() == 3 && key.getTag().equals("a")) a4 = key;
        }
        a4.getButton().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // 69 is A4 in MIDI numbering, so keyboard octave index 3 sounds as the fourth octave.
        assertEquals(69, EngineProbe.lastNote());
        // a parent taking the gesture lets the key go, so the next touch sounds it again
        long notes = EngineProbe.notesTriggered();
        // A cancel releases the key, so the next down counts as a new note rather than a held one.
        a4.getButton().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        a4.getButton().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(notes + 1, EngineProbe.notesTriggered());
    }

    @Test
    public void widerKeysAreRemembered() throws Exception {
        InstrumentActivity activity = startWithKit();
        activity.findViewById(R.id.ibKeyWidthPlus).performClick();
        // The width change is saved to key_width_index at once, reading 4 after one press.
        assertEquals(4, prefs().getInt("key_width_index", 0));
    }

    @Test
    public void aLoopFromTheSongsScreenPlays() throws IOException {
        InstrumentActivity activity = Robolectric.buildActivity(InstrumentActivity.class).setup().get();
        // 4410 samples at 44.1 kHz are a 0.1 second loop.
        File loop = wav(new File(app.getFilesDir(), "loops/rock/sound.mp3"), 4410);
        playLoop(activity, loop);
        // Both the activity's flag and the media player report playback.
        assertTrue(activity.isPlaying);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.songProgressContainer).getVisibility());
        // the songs button now stops the song
        activity.findViewById(R.id.ibSongs).performClick();
        assertFalse(activity.isPlaying);
    }

    @Test
    public void aSongPlaysAtTheSavedMusicVolume() throws IOException {
        prefs().edit().putInt("media_volume_key", 20).commit();
        InstrumentActivity activity = Robolectric.buildActivity(InstrumentActivity.class).setup().get();
        playLoop(activity, wav(new File(app.getFilesDir(), "loops/rock/sound.mp3"), 4410));
        // The saved volume is a percentage: 20 is applied to the player as 20 / 100 = 0.2.
        assertEquals(0.2f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0.001f);
    }

    @Test
    public void aTakeOverALoopLeavesTheRecordingAndItsMix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(5); // a microphone's pace: 441 bytes per 5 ms at 44.1 kHz mono 16 bit
                } catch (InterruptedException e) {
                    return 0;
                }
                // At most 441 bytes per 5 ms read, so a 300 ms take gives about 60 reads, roughly
                // 26 KB of audio.
                return Math.min(size, 441);
            }
        });
        InstrumentActivity activity = Robolectric.buildActivity(InstrumentActivity.class).setup().get();
        // 44100 samples make a one-second loop, long enough to still be playing while the take is
        // recorded.
        playLoop(activity, wav(new File(app.getFilesDir(), "loops/rock/sound.mp3"), 44100));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View toggle = activity.findViewById(R.id.ibRecordOnlyToggle);
        toggle.performClick();
        assertTrue(activity.recording);
        // A real sleep, because the recorder reads on its own thread and not from the paused
        // looper.
        Thread.sleep(300);
        toggle.performClick();
        assertFalse(activity.recording);

        // Each take gets its own folder whose name starts with recording-, and exactly one must
        // exist.
        File[] takes = new File(app.getFilesDir(), "recordings").listFiles(f -> f.getName().startsWith("recording-"));
        assertEquals(1, takes.length);
        File record = new File(takes[0], "record.wav");
        RandomAccessFile wav = new RandomAccessFile(record, "r");
        byte[] riff = new byte[4];
        wav.readFully(riff);
        assertEquals("RIFF", new String(riff));
        // Offset 40 of the 44-byte header is the data chunk's size, which must equal the file
        // length minus the header.
        wav.seek(40);
        // RandomAccessFile reads big-endian while WAV fields are little-endian, hence the byte
        // reversal.
        assertEquals(record.length() - 44, Integer.reverseBytes(wav.readInt()));
        assertTrue(record.length() > 44);
        wav.close();
        // the mix runs ffmpeg three times; its progress dialog closes at the end
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The mix writes record-mixed.wav next to the take, holding more than a bare header.
        assertTrue(new File(takes[0], "record-mixed.wav").length() > 44);
    }

    private InstrumentActivity startWithKit() throws Exception {
        // A user kit named Grand, whose files live in the folder KitStorage gives for it.
        Kit kit = new Kit("Grand", "grand", null, null, "1", KitType.USER);
        File folder = KitStorage.kitDirectory(kit, app);
        // Writes one short sample per note name for octaves 1 to 7, giving the kit a sound for
        // every key.
        for (int octave = 1; octave <= 7; octave++) {
            for (String name : sound.SoundNames.INSTANCE.getNames()) {
                wav(new File(folder, name + "_" + octave + ".wav"), 100);
            }
        }
        // no kit yet: the fallback's button opens the kit center, whose pick comes back as result 100
        InstrumentActivity activity = Robolectric.buildActivity(InstrumentActivity.class).setup().get();
        View loading = activity.findViewById(R.id.loadingView);
        // Waits for the first load to end before the fallback button is pressed.
        waitFor(() -> loading.getVisibility() == View.GONE);
        activity.findViewById(R.id.ivSelectKitFallback).performClick();
        Intent kitCenter = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Injects the kit center's answer with the Grand kit, as a real pick would return it.
        shadowOf(activity).receiveResult(kitCenter, Activity.RESULT_OK, new Intent().putExtra("selectedKit", kit));
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertNotNull(activity.pianoKeyboard.getParent());
        assertEquals("Grand", ((TextView) activity.findViewById(R.id.currentKitName)).getText().toString());
        // Once a kit is loaded, the fallback view is removed from the layout altogether.
        assertEquals(null, activity.findViewById(R.id.fallbackKit));
        return activity;
    }


    /** Opens the songs screen from the songs button and answers it with the loop. */
    private void playLoop(InstrumentActivity activity, File loop) {
        activity.findViewById(R.id.ibSongs).performClick();
        Intent songs = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The songs button opens the songs screen for a result.
        assertEquals("com.belnonia.megapiano.activities.SongsActivityV2", songs.getComponent().getClassName());
        // These extras mimic the songs screen's answer for a loop: the type marker and the file's
        // URI as text.
        Intent result = new Intent().putExtra("songFileType", "songFileTypeLoop")
                .putExtra("musicURI", Uri.fromFile(loop).toString());
        shadowOf(activity).receiveResult(songs, Activity.RESULT_OK, result);
        // Runs the work the result posted, so playback has started before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    /** A 16-bit mono 44.1 kHz WAV of silence with the given number of samples. */
    private static File wav(File file, int samples) throws IOException {
        file.getParentFile().mkdirs();
        // The header is little-endian; for 4410 samples the data size is 8820 bytes and the RIFF
        // size 36 + 8820 = 8856, with byte rate 88200 = 44100 Hz × 2 bytes and block align 2.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(44100).putInt(88200)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // Zero-filled 16-bit samples, which is silence.
            out.write(new byte[samples * 2]);
        }
        return file;
    }

    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
    }
}
