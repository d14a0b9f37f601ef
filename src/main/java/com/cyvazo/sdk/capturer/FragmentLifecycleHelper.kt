package com.cyvazo.sdk.capturer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * Turns a fragment lifecycle callback into an event: a resumed fragment is active (RESUMED), one
 * below started (stopped, view destroyed) is gone (DESTROYED); a merely started one reports nothing.
 */
object FragmentLifecycleHelper {

    enum class FragmentEvent { RESUMED, DESTROYED }

    @JvmStatic
    fun observe(onEvent: (FragmentEvent, Fragment) -> Unit, fragment: Fragment) {
        val state = fragment.lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            onEvent(FragmentEvent.RESUMED, fragment)
        } else if (!state.isAtLeast(Lifecycle.State.STARTED)) {
            onEvent(FragmentEvent.DESTROYED, fragment)
        }
    }
}
