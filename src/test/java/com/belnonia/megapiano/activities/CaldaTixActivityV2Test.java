/*
 * Exercises the kit center activity against a local MockWebServer that serves files from
 * stubs/site, with content providers started through TestSupport. Each test opens the center as a
 * premium or a free user by writing premium_user before the activity is built, then reaches kits
 * through the preset grid, which it waits on and lays out at 900 by 900 pixels so the item views
 * exist. Outcomes are read from the activity result (a Kit under selectedKit), from toasts, from
 * files under the app's files directory and from shared preferences such as unlocked_kits_key,
 * blocked_features and tasks_queue. Downloads and ad loads finish asynchronously, so tests poll
 * with waitFor and drain the main looper between steps.
 */
package com.belnonia.megapiano.activities;

import com.belnonia.megapiano.TestSupport;
import static com.belnonia.megapiano.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import models.Kit;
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
import org.robolectric.shadows.ShadowToast;

import standin.TestSwitches;
import ui.dialogs.TaskDialogFragment;

/** The kit center against the kit site stand-in (stubs/site, index_json_url = localhost:8123). */
@RunWith(RobolectricTestRunner.class)
public class CaldaTixActivityV2Test {
    private MockWebServer site;

    @Before
    public void startSite() throws Exception {
        TestSwitches.reset();
        TestSupport.startProviders();
        // Each request path is mapped onto a file below stubs/site, so a request for /a/b.zip
        // reads stubs/site/a/b.zip; a missing or unreadable file answers 404.
        site = TestSupport.startSite(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    byte[] body = Files.readAllBytes(Paths.get("stubs/site" + request.getPath()));
                    return new MockResponse().setBody(new Buffer().write(body));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
    }

    @After
    public void stopSite() throws Exception {
        // Stops the server after each test, so the next test can start its own.
        site.shutdown();
    }


    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
    }

    private static CaldaTixActivityV2 open(boolean premium) {
        // commit() stores the flag before the activity is built, so the center starts in premium
        // or free mode from its first frame.
        prefs().edit().putBoolean("premium_user", premium).commit();
        CaldaTixActivityV2 activity = Robolectric.buildActivity(CaldaTixActivityV2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The preset grid (PresetKitsFragment) once it holds count kits, laid out. */
    private static RecyclerView presetGrid(CaldaTixActivityV2 activity, int count) throws InterruptedException {
        // Waits for the adapter to hold the expected number of kits, because the list fills
        // asynchronously, then measures and lays the grid out by hand so that findViewByPosition
        // returns real item views instead of null.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fcvPresetKits);
        RecyclerView grid = fragment.requireView().findViewById(R.id.rvPresetKits);
        waitFor(() -> grid.getAdapter().getItemCount() == count);
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        return grid;
    }

    private static Kit pickedKit(Activity activity) {
        // A pick ends the center with RESULT_OK, and the kit travels back as a Serializable extra
        // named selectedKit.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (Kit) shadowOf(activity).getResultIntent().getSerializableExtra("selectedKit");
    }

    /** The kit center's dialog (unlock or task), shown under KitDialogFragment's name. */
    private static DialogFragment dialog(CaldaTixActivityV2 activity) {
        // The unlock dialog and the task dialog are both added under this single tag, so one
        // lookup finds either.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ui.dialogs.KitDialogFragment");
    }

    private static void clickWatchAd(CaldaTixActivityV2 activity) {
        // The first idle lets the dialog opened by the previous click show; the second runs the
        // work posted by the watch-ad click.
        shadowOf(Looper.getMainLooper()).idle();
        dialog(activity).requireDialog().findViewById(R.id.btnWatchAdToUnlock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void presetKitPickedFromTheTabIsReturnedToTheInstrument() throws Exception {
        CaldaTixActivityV2 activity = open(false);
        // The first child of the horizontal list is a row whose first entry is the preset kit;
        // picked from this row, it comes back at once even for a free user, with no unlock dialog.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.hlvCaldaTixMain)).getChildAt(0);
        row.getChildAt(0).performClick();

        Kit kit = pickedKit(activity);
        assertEquals("sine_piano", kit.key);
        // The preset kit is unpacked from the app's assets where the instrument reads it.
        assertTrue(new File(activity.getFilesDir(), "kits_preset/sine_piano/kit/c_sharp_4.wav").isFile());
    }

    @Test
    public void presetKitShowsTheCoverFromItsFile() throws Exception {
        // In a premium center, position 0 is the preset kit, whose cover is decoded
        // asynchronously; the test passes once a drawable is set.
        ImageView cover = presetGrid(open(true), 2).getLayoutManager().findViewByPosition(0).findViewById(R.id.kitCover);
        waitFor(() -> cover.getDrawable() != null);
    }

    @Test
    public void onlineKitIsDownloadedFromTheSiteThenPicked() throws Exception {
        // A premium user has no ad or task locks, so the click goes straight to the download.
        CaldaTixActivityV2 activity = open(true);
        RecyclerView grid = presetGrid(activity, 2);
        // Position 1 of the grid is the online kit online_kit_4, fetched from the local site.
        grid.getLayoutManager().findViewByPosition(1).performClick();
        waitFor(activity::isFinishing);

        assertEquals("online_kit_4", pickedKit(activity).key);
        File kitFolder = new File(activity.getFilesDir(), "kits_online/online_kit_4");
        assertTrue(new File(kitFolder, "kit/a_4.wav").isFile());
        // The downloaded archive is removed once unpacked, leaving only the extracted sounds in
        // the kit folder.
        assertFalse(new File(kitFolder, "kit.zip").exists());
    }

    /**
     * Both cases run through one helper, which deletes its blocker and clears the toast so the
     * second case starts afresh.
     */
    @Test
    public void failedDownloadTellsTheUserAndHandsNoKitBack() throws Exception {
        // a plain file where the kit's folder goes: the zip cannot be written
        failedDownloadTellsTheUser("kits_online/online_kit_4");
        // a plain file where the kit's sounds go: the zip cannot be unpacked
        failedDownloadTellsTheUser("kits_online/online_kit_4/kit");
    }

    private static void failedDownloadTellsTheUser(String blockerPath) throws Exception {
        CaldaTixActivityV2 activity = open(true);
        RecyclerView grid = presetGrid(activity, 2);
        File blocker = new File(activity.getFilesDir(), blockerPath);
        // A plain file placed at blockerPath takes the name the download needs; createNewFile
        // returning true confirms nothing was there already.
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        grid.getLayoutManager().findViewByPosition(1).performClick();
        // Polls until the failure toast appears, since the download fails on background work.
        waitFor(() -> activity.getString(R.string.kit_download_failed).equals(ShadowToast.getTextOfLatestToast()));

        // Gives the background work time to post its remaining main-thread updates, which the idle
        // then runs, before the spinner is checked.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progressCaldaTix).getVisibility());
        // On failure the center stays open and hands no kit back.
        assertFalse(activity.isFinishing());
        // Removing the blocker and resetting the toast matter for the second case: otherwise its
        // waitFor would match the first case's toast at once.
        assertTrue(blocker.delete());
        ShadowToast.reset();
    }

    @Test
    public void unlockWithoutAnAdLeavesTheKitLocked() throws Exception {
        // No ad fill is queued, so the rewarded ad never loads.
        CaldaTixActivityV2 activity = open(false);
        presetGrid(activity, 2).getLayoutManager().findViewByPosition(0).performClick();
        // With no ad to show, the watch button toasts, closes the center and unlocks nothing.
        clickWatchAd(activity);

        assertEquals(activity.getString(R.string.ad_not_available_the_kit_has_not_been_unlocked), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A null set means unlocked_kits_key was never written.
        assertNull(prefs().getStringSet("unlocked_kits_key", null));
    }

    @Test
    public void unlockWithAnAdStoresTheKitThenPicksIt() throws Exception {
        TestSwitches.fillNextAdLoad(); // the banner
        TestSwitches.fillNextAdLoad(); // the rewarded ad
        CaldaTixActivityV2 activity = open(false);
        // Waits for the rewarded ad to load; otherwise the watch button would take the no-ad path.
        waitFor(() -> activity.rewardedAd != null);
        presetGrid(activity, 2).getLayoutManager().findViewByPosition(0).performClick();
        clickWatchAd(activity);
        waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.kit_unlocked), ShadowToast.getTextOfLatestToast());
        // Unlocked kits are kept as a string set of kit keys, here holding only sine_piano.
        assertEquals(new HashSet<>(Arrays.asList("sine_piano")), prefs().getStringSet("unlocked_kits_key", null));
        assertEquals("sine_piano", pickedKit(activity).key);
    }

    @Test
    public void taskLockedSiteKitShowsItsTaskAndDoingItLiftsTheBlock() throws Exception {
        CaldaTixActivityV2 activity = open(false);
        // For a free user, position 1 is locked behind a task, so the click opens a task dialog
        // instead of downloading.
        presetGrid(activity, 2).getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TaskDialogFragment task = (TaskDialogFragment) dialog(activity);
        // The dialog carries the RATE task.
        assertEquals("RATE", task.task);
        task.requireDialog().findViewById(R.id.cvTaskDialogActionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Doing the rate task opens the Play Store page of this app through a market URI.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // The comma-separated blocked list and the task queue are compared whole, so any change in
        // order or content fails.
        assertEquals("TOUCH_POINTS_CONFIG,METRONOME_CONFIG,METRONOME,online_kit_6", prefs().getString("blocked_features", null));
        assertEquals("PREMIUM", prefs().getString("tasks_queue", null));
        // The center stays open after sending the user to the store.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlinePaywallShowsWithoutNetworkAndLeadsToPremium() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the center treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        CaldaTixActivityV2 activity = open(false);
        View paywall = activity.findViewById(R.id.offlineModePayWallCaldaTix);
        assertEquals(View.VISIBLE, paywall.getVisibility());

        activity.findViewById(R.id.cvOfflineModeDoPurchaseButton).performClick();
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyPremiumActivity.class.getName(), premium.getComponent().getClassName());
        // The premium screen is told to highlight the offline mode feature.
        assertEquals(activity.getString(R.string.offline_mode), premium.getStringExtra("highlighted"));

        // Restoring a connected Wi-Fi network and sending the connectivity broadcast makes the
        // center hide the paywall; the idle delivers the broadcast.
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, paywall.getVisibility());
    }

    @Test
    public void theInstrumentsFallbackOpensAFreeFirstPickAndItsKitButtonTheOrdinaryCenter() throws Exception {
        // A fresh instrument has no kit, so it shows the fallback kit button.
        InstrumentActivity instrument = Robolectric.buildActivity(InstrumentActivity.class).setup().get();
        waitFor(() -> instrument.findViewById(R.id.ivSelectKitFallback) != null);
        instrument.findViewById(R.id.ivSelectKitFallback).performClick();
        // The fallback's button starts the center for a result; that intent marks the free first
        // pick.
        Intent free = shadowOf(instrument).getNextStartedActivityForResult().intent;
        CaldaTixActivityV2 activity = Robolectric.buildActivity(CaldaTixActivityV2.class, free).setup().get();
        // The free first pick is titled differently from the ordinary center, which carries the
        // app name.
        assertEquals("Select a kit", activity.getTitle().toString());
        View kit = presetGrid(activity, 2).getLayoutManager().findViewByPosition(0);
        // In the free first pick the preset kit shows no ad badge and is handed over directly.
        assertEquals(View.GONE, kit.findViewById(R.id.adBadge).getVisibility());
        kit.performClick();
        // handed over without the unlock dialog, and nothing unlocked
        assertEquals("sine_piano", pickedKit(activity).key);
        assertNull(prefs().getStringSet("unlocked_kits_key", null));

        // Hands the picked kit back to the instrument as the center's result.
        shadowOf(instrument).receiveResult(free, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        waitFor(() -> instrument.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        instrument.findViewById(R.id.ibSelectKit).performClick();
        Intent ordinary = shadowOf(instrument).getNextStartedActivityForResult().intent;
        CaldaTixActivityV2 center = Robolectric.buildActivity(CaldaTixActivityV2.class, ordinary).setup().get();
        assertEquals(center.getString(R.string.app_name), center.getTitle().toString());
        // Opened from the kit button, the ordinary center shows the ad badge again on the same
        // kit.
        assertEquals(View.VISIBLE, presetGrid(center, 2).getLayoutManager().findViewByPosition(0).findViewById(R.id.adBadge).getVisibility());
    }
}
