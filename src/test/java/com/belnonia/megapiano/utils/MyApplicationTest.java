/*
 * Tests what the app does when its process comes to the foreground. Before each test, the switches
 * and a static session flag are reset, notifications are allowed and the providers are started.
 * Each test then launches SplashActivity with the launcher intent and idles the main looper for
 * six seconds. One test looks for the log line of a shown app-open ad; the other checks that the
 * instrument screen is reached after a cancelled external pick.
 */
package com.belnonia.megapiano.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.belnonia.megapiano.TestSupport;
import com.belnonia.megapiano.activities.InstrumentActivity;
import com.belnonia.megapiano.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import session.SessionState;
import standin.TestSwitches;

/** The process coming to the foreground (ProcessLifecycleOwner, started by its manifest provider). */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * One Application instance serves the permission grant, the package manager and the launch
     * intent lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startProcess() throws Exception {
        // Clears switches an earlier test set, so only those set inside the current test, such as
        // the ad fill, apply.
        TestSwitches.reset();
        SessionState.externalActivityLaunched = false; // other tests' statics stay in this JVM
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TestSupport.startProviders();
    }

    /** Starts the launcher activity and runs the splash countdown; returns the splash. */
    private Activity startAndCountDown() {
        // The launcher intent resolved from the manifest is passed to SplashActivity, so the
        // splash sees the same intent as a normal launch.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The six-second idle runs the splash's delayed steps and everything they post before the
        // caller inspects the result.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void aColdStartShowsTheAppOpenAdAtTheEndOfTheCountdown() {
        // Makes the next ad load succeed, so an app-open ad is there to show when the countdown
        // ends.
        TestSwitches.fillNextAdLoad();
        startAndCountDown();
        // The ad being shown is detected from the message its full-screen callback logs under this
        // tag, not from any screen state.
        assertTrue(ShadowLog.getLogsForTag("acmeapps-logs").stream()
                .anyMatch(log -> log.msg.equals("onAdShowedFullScreenContent.")));
    }

    @Test
    public void aStartAfterACancelledMusicPickReachesTheInstrument() {
        SessionState.externalActivityLaunched = true; // the picker was opened, cancelled, and the app left
        Activity splash = startAndCountDown();
        shadowOf(splash).getNextStartedActivity(); // the premium screen, over the instrument
        // The second started activity must be the instrument, even though the flag says an
        // external activity was launched before.
        assertEquals(InstrumentActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
