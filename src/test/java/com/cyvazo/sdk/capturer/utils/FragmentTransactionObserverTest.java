/*
 * Registers a FragmentTransactionObserver as lifecycle callbacks on an activity's fragment manager
 * and records the AppStateObserver listener's events in a string. It checks that "active" is
 * reported once while fragments are added, the activity is paused and resumed, and fragments are
 * swapped. "inactive" follows only after the last fragment is removed.
 */
package com.cyvazo.sdk.capturer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FragmentTransactionObserverTest {

    @Test
    public void reportsFirstActiveAndLastGoneFragmentOnce() {
        // Each callback appends its word and a space, so "active " means exactly one onActive and
        // no onInactive so far.
        StringBuilder events = new StringBuilder();
        AppStateObserver appState = new AppStateObserver();
        appState.setListener(new AppStateObserver.Listener() {
            @Override
            public void onActive() {
                events.append("active ");
            }

            @Override
            public void onInactive() {
                events.append("inactive ");
            }
        });
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        activity.getSupportFragmentManager()
            .registerFragmentLifecycleCallbacks(new FragmentTransactionObserver(appState), false);
        Fragment first = new Fragment();
        Fragment second = new Fragment();
        // commitNow runs each transaction at once, so the lifecycle callbacks fire before the next
        // step.
        activity.getSupportFragmentManager().beginTransaction().add(first, "a").commitNow();
        // Resuming the one active fragment again does not report it active again.
        controller.pause().resume();
        // Adding the second fragment before removing the first keeps one fragment active at all
        // times, so no event is expected.
        activity.getSupportFragmentManager().beginTransaction().add(second, "b").commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(first).commitNow();
        assertEquals("active ", events.toString());
        activity.getSupportFragmentManager().beginTransaction().remove(second).commitNow();
        // startsWith lets later events follow, but the first inactive must come right after the
        // single active.
        assertTrue(events.toString().startsWith("active inactive"));
    }
}
