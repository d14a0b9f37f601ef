/*
 * TaskDispatcher is built from a target object, an integer case number and an argument, and each
 * test checks one case against the target it works on. The cases are subtitle extractor creation,
 * video track info creation, deleting events by id, adding dropped-event counts, handling a ready
 * file, applying a video size and releasing a deduped request key. Case 0 appears with three
 * different targets and arguments, so the target's type and the argument, not the number alone,
 * select the work. Each test builds plain objects, an in-memory database or Robolectric's
 * application context, so no network is used.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.android.gms.internal.ads.mk;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import extractor.Extractor;
import media.Format;
import media.FormatBuilder;
import media.TrackGroup;
import media.VideoSize;
import pending.FormatUpdate;
import subtitle.ParsingExtractor;
import source.PassthroughSubtitleExtractor;
import source.SubtitleSupport;
import trackselection.SelectionParameters;
import trackselection.VideoTrackInfo;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Sets the builder's fields directly; the tests pass -1 for a width or height the format does
     * not give.
     */
    private static Format format(String mimeType, int width, int height) {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = mimeType;
        builder.width = width;
        builder.height = height;
        return new Format(builder);
    }

    @Test
    public void subtitleExtractorsFactoryParsesKnownFormatsAndPassesOthersThrough() {
        SubtitleSupport support = new SubtitleSupport(new mk());
        TaskDispatcher vtt = new TaskDispatcher(support, 0, format("text/vtt", -1, -1));
        // Both setters return the dispatcher itself, so they chain, and a null parser factory is
        // accepted.
        assertSame(vtt, vtt.setSubtitleParserFactory(null).setTextTrackTranscodingEnabled(true));
        // A text/vtt format yields a single parsing extractor for this URI and an empty header
        // map.
        Extractor[] parsed = vtt.createExtractorsForUri(Uri.parse("file:///a.vtt"), Collections.emptyMap());
        assertEquals(1, parsed.length);
        assertTrue(parsed[0] instanceof ParsingExtractor);
        // A MIME type with no known parser gets a passthrough extractor instead.
        Extractor[] passed = new TaskDispatcher(support, 0, format("application/x-unknown", -1, -1)).createExtractors();
        assertTrue(passed[0] instanceof PassthroughSubtitleExtractor);
    }

    @Test
    public void videoTrackInfosAreWithinViewportUpToTheSmallestFormatFillingIt() {
        SelectionParameters parameters = new SelectionParameters();
        parameters.maxViewportWidth = 1920;
        parameters.maxViewportHeight = 1080;
        // Against a 1920 by 1080 viewport limit, 1280x720 and 1920x1080 fit, 3840x2160 does not,
        // and the last format has no size.
        TrackGroup group = new TrackGroup(format(null, 1280, 720), format(null, 1920, 1080), format(null, 3840, 2160), format(null, -1, -1));
        ImmutableList infos = new TaskDispatcher(parameters, 11, new int[]{4}).createTrackInfos(0, group, new int[]{4, 4, 4, 4});
        assertEquals(4, infos.size());
        assertTrue(((VideoTrackInfo) infos.get(0)).isWithinMaxConstraints);
        assertTrue(((VideoTrackInfo) infos.get(1)).isWithinMaxConstraints);
        assertFalse(((VideoTrackInfo) infos.get(2)).isWithinMaxConstraints);
        // The format without a width or height is not counted as within the limits.
        assertFalse(((VideoTrackInfo) infos.get(3)).isWithinMaxConstraints);
    }

    @Test
    public void eventStoreDeletesGivenIdsAndCountsDroppedEvents() {
        // A null path makes SQLiteDatabase.create open an in-memory database, so each run starts
        // with no rows.
        store.EventStore eventStore = new store.EventStore(SQLiteDatabase.create(null));
        SQLiteDatabase db = eventStore.getDatabase();
        for (int id = 1; id <= 3; id++) {
            db.execSQL("INSERT INTO events (_id, payload) VALUES (?, 'x')", new Object[]{id});
        }
        upload.EventUploader uploader = new upload.EventUploader(eventStore, eventStore);
        // Case 17 deletes ids 1 and 3 and leaves id 2. The empty list that follows deletes
        // nothing, which the single remaining row confirms.
        new TaskDispatcher(uploader, 17, Arrays.asList(1L, 3L)).execute();
        new TaskDispatcher(uploader, 17, Collections.emptyList()).execute();
        try (Cursor left = db.rawQuery("SELECT _id FROM events", null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals(2, left.getLong(0));
        }
        // Case 18 adds to the per-source dropped count rather than replacing it: 2 then 5 for
        // source log gives 7.
        new TaskDispatcher(uploader, 18, Collections.singletonMap("log", 2)).execute();
        new TaskDispatcher(uploader, 18, Collections.singletonMap("log", 5)).execute();
        try (Cursor dropped = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ?", new String[]{"log"})) {
            dropped.moveToFirst();
            assertEquals(7, dropped.getLong(0));
        }
    }

    @Test
    public void fileReadyStoresRequestAndFileBeforeTheCallback() {
        loader.PendingLoad load = new loader.PendingLoad();
        loader.LoadRequest request = new loader.LoadRequest("http://localhost/a");
        File file = new File("a.bin");
        boolean[] sawBoth = new boolean[1];
        // The callback records whether both request and file were already set when it ran, which
        // proves they are stored before the callback is called.
        load.onLoaded = () -> sawBoth[0] = load.request == request && load.file == file;
        new TaskDispatcher(load, 0, request).onFileReady(file);
        assertTrue(sawBoth[0]);
    }

    @Test
    public void videoSizeCompletesOnlyAPendingFormatOfUnknownHeight() {
        Context context = RuntimeEnvironment.getApplication();
        MetricsListener metrics = new MetricsListener(context, null);
        metrics.pendingVideoFormat = new FormatUpdate(3, 0, format(null, -1, -1), "s1");
        // Case 4 with a VideoSize fills in the pending format's missing size as 640 by 360,
        // keeping reason 3 and session s1.
        new TaskDispatcher(null, 4, new VideoSize(640, 360)).invoke(metrics);
        Format resized = (Format) metrics.pendingVideoFormat.format;
        assertEquals(640, resized.width);
        assertEquals(360, resized.height);
        assertEquals(3, metrics.pendingVideoFormat.reason);
        assertEquals("s1", metrics.pendingVideoFormat.sessionId);
        FormatUpdate known = metrics.pendingVideoFormat;
        // The pending format now has a known height, so a second size leaves the very same object
        // in place.
        new TaskDispatcher(null, 4, new VideoSize(1, 1)).invoke(metrics);
        assertSame(known, metrics.pendingVideoFormat);
    }

    @Test
    public void dedupedRequestKeyIsReleasedWhenItsTaskFinishes() {
        support.RequestDeduper deduper = new support.RequestDeduper();
        deduper.pending.put("token", new Object());
        async.Task task = new async.Task("done");
        // then(task) hands back the task it was given and, for case 0 with key token, removes that
        // key from the pending map.
        assertSame(task, new TaskDispatcher(deduper, 0, "token").then(task));
        assertFalse(deduper.pending.containsKey("token"));
    }
}
