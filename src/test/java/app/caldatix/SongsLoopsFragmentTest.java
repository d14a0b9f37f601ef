/*
 * Drives the songs screen's loops tab under Robolectric against an in-test web site that lists two
 * loops but serves a sound for only the first. Before each activity is built, setup starts the
 * manifest's providers and the site, and each test writes the premium flag and the unlocked-loop
 * set into shared preferences. Each test then opens the grid and clicks a cell. Results are read
 * back from the files directory, the activity's result intent, toasts and preferences, with
 * waitFor pumping the main looper until the app's background work has shown its effect.
 */
package app.caldatix;

import com.belnonia.megapiano.TestSupport;
import static com.belnonia.megapiano.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.SongsActivityV2;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.TestSwitches;

/** The loops tab against the loop site (static_site_url = localhost:8123), served here in-test. */
@RunWith(RobolectricTestRunner.class)
public class SongsLoopsFragmentTest {
    /**
     * Served as the body of funk-1's sound and compared byte for byte with the file the app saves,
     * so the download check does not depend on what these bytes are.
     */
    private static final byte[] SOUND = {'I', 'D', '3', 4, 0, 0, 1, 2, 3};
    private MockWebServer site;

    @Before
    public void startSite() throws Exception {
        TestSwitches.reset();
        TestSupport.startProviders();
        // Binds the fixed port that startSite uses, so only one such server can run at a time; the
        // @After method shuts it down before the next test binds the port again.
        site = TestSupport.startSite(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path other than the index and funk-1's sound gets a 404, which is what makes
                // rock-2's download fail in the failure test.
                switch (request.getPath()) {
                    case "/loops/index.json":
                        // Two entries in this order: position 0 is Funk with path funk-1, and
                        // position 1 is Rock with path rock-2. openLoops waits for exactly this
                        // count.
                        return new MockResponse().setBody("[{\"path\":\"funk-1\",\"name\":\"Funk\"},{\"path\":\"rock-2\",\"name\":\"Rock\"}]");
                    case "/loops/funk-1/sound.mp3":
                        return new MockResponse().setBody(new Buffer().write(SOUND));
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
    }

    @After
    public void stopSite() throws Exception {
        // Frees the port so the next test's startSite can bind it.
        site.shutdown();
    }


    /** Opens the songs screen (loops tab first) and waits until the grid holds the index's loops. */
    private static RecyclerView openLoops(SongsActivityV2 activity) throws InterruptedException {
        // Runs work already posted to the main thread before the grid is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.rvLoops);
        // The grid fills from the site's index, so this polls the looper until both entries have
        // arrived.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // An explicit 800 by 800 measure and layout gives the grid child views, so
        // findViewByPosition(0) and findViewByPosition(1) return cells rather than null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 800);
        return grid;
    }

    /**
     * Overwrites both keys, so an unlocked set left by an earlier test is replaced. With no names
     * given, an empty set is stored rather than no key. commit writes synchronously, so the values
     * are in place before the activity is built.
     */
    private static void setPrefs(boolean premium, String... unlocked) {
        RuntimeEnvironment.getApplication().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).edit()
                .putBoolean("premium_user", premium)
                .putStringSet("unlocked_loops_key", new java.util.HashSet<>(java.util.Arrays.asList(unlocked))).commit();
    }

    @Test
    public void gridFillsFromTheLoopSite() throws Exception {
        setPrefs(false);
        SongsActivityV2 activity = Robolectric.buildActivity(SongsActivityV2.class).setup().get();
        RecyclerView grid = openLoops(activity);
        // Waits for the progress view to be gone, so the checks below see the finished grid and
        // not one still loading.
        waitFor(() -> activity.findViewById(R.id.progressSongsLoop).getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, grid.getVisibility());
        View first = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("Funk", ((android.widget.TextView) first.findViewById(R.id.tvLoopName)).getText().toString());
        // Locked (not unlocked, not premium): the ad badge shows.
        assertEquals(View.VISIBLE, first.findViewById(R.id.adBadge).getVisibility());
    }

    @Test
    public void unlockedLoopIsDownloadedAndReturned() throws Exception {
        // funk-1 is unlocked, so clicking it leads straight to the download.
        setPrefs(false, "funk-1");
        SongsActivityV2 activity = Robolectric.buildActivity(SongsActivityV2.class).setup().get();
        RecyclerView grid = openLoops(activity);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        // The activity finishes once the sound is saved and the result is set, so finishing marks
        // the end of the download.
        waitFor(activity::isFinishing);

        // Saved path is the files directory, then loops, then the index's path, then sound.mp3.
        File sound = new File(activity.getFilesDir(), "loops/funk-1/sound.mp3");
        assertArrayEquals(SOUND, Files.readAllBytes(sound.toPath()));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("songFileTypeLoop", shadow.getResultIntent().getStringExtra("songFileType"));
        // The result carries the loop type tag and a file URI pointing at the saved sound.
        assertEquals(Uri.fromFile(sound).toString(), shadow.getResultIntent().getStringExtra("musicURI"));
    }

    @Test
    public void loopThatFailsToDownloadTellsTheUserAndIsNotReturned() throws Exception {
        setPrefs(false, "rock-2"); // the site has no sound for it
        SongsActivityV2 activity = Robolectric.buildActivity(SongsActivityV2.class).setup().get();
        RecyclerView grid = openLoops(activity);
        // Position 1 is Rock, the loop the site returns a 404 for.
        grid.getLayoutManager().findViewByPosition(1).performClick();
        // The failure is visible only as this toast, so the test waits for its exact text.
        waitFor(() -> activity.getString(R.string.loop_download_failed).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // No partial file is left behind for the failed loop.
        assertFalse(new File(activity.getFilesDir(), "loops/rock-2/sound.mp3").exists());
    }

    @Test
    public void lockedLoopWithoutAdStaysLocked() throws Exception {
        setPrefs(false);
        SongsActivityV2 activity = Robolectric.buildActivity(SongsActivityV2.class).setup().get();
        RecyclerView grid = openLoops(activity);
        grid.getLayoutManager().findViewByPosition(0).performClick();
        // Even while locked, the click downloads funk-1. The wait ends once the file exists and
        // the progress view is hidden.
        waitFor(() -> new File(activity.getFilesDir(), "loops/funk-1/sound.mp3").exists()
                && activity.findViewById(R.id.progressSongsLoop).getVisibility() == View.GONE);
        // The short sleep and extra idle let late main-thread work run before the checks, so a
        // delayed unlock or finish would be caught.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, grid.getVisibility());
        // setPrefs wrote an empty set, and it must still be empty, so no loop was recorded as
        // unlocked.
        assertEquals(Collections.emptySet(), activity.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                .getStringSet("unlocked_loops_key", null));
    }
}
