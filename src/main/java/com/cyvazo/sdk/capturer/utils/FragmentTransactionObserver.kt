/*
 * Keeps a set of fragments reported as resumed and not yet destroyed, and turns its changes into
 * app-wide active and inactive signals. Each lifecycle override passes the fragment and
 * processEvent to FragmentLifecycleHelper.observe. The set is shared by all calls, and the
 * listener is read from appStateObserver at each event.
 */
package com.cyvazo.sdk.capturer.utils

import androidx.fragment.app.FragmentManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks

import com.cyvazo.sdk.capturer.FragmentLifecycleHelper
import com.cyvazo.sdk.capturer.FragmentLifecycleHelper.FragmentEvent

class FragmentTransactionObserver(
    private val appStateObserver: AppStateObserver
) : FragmentLifecycleCallbacks() {

    /**
     * A HashSet, so a fragment resumed twice is counted once.
     */
    private val fragments = HashSet<Fragment>()

    // Tells the listener when the first fragment becomes active and when the last one goes away.
    private fun processEvent(
        fragmentEvent: FragmentEvent,
        fragment: Fragment
    ) {
        when (fragmentEvent) {
            FragmentEvent.RESUMED -> {
                val added = fragments.add(fragment)

                // Only the step from empty to one fragment reports active; a second fragment makes
                // no call.
                if (added && fragments.size == 1) {
                    appStateObserver.listener?.onActive()
                }
            }
            FragmentEvent.DESTROYED -> {
                fragments.remove(fragment)

                // This runs even when the fragment was not in the set, so a destroy with an empty
                // set still reports inactive.
                if (fragments.isEmpty()) {
                    appStateObserver.listener?.onInactive()
                }
            }
        }
    }

    /**
     * All four overrides route through processEvent, so every event updates the same set.
     */
    override fun onFragmentResumed(manager: FragmentManager, fragment: Fragment) {
        FragmentLifecycleHelper.observe(::processEvent, fragment)
    }

    override fun onFragmentStarted(manager: FragmentManager, fragment: Fragment) {
        FragmentLifecycleHelper.observe(::processEvent, fragment)
    }

    override fun onFragmentStopped(fm: FragmentManager, fragment: Fragment) {
        FragmentLifecycleHelper.observe(::processEvent, fragment)
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, fragment: Fragment) {
        FragmentLifecycleHelper.observe(::processEvent, fragment)
    }
}
