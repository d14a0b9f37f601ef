package com.cyvazo.sdk.capturer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * Turns a fragment lifecycle callback into an event: a fragment at least started counts as
 * resumed (active), one below started (stopped, view destroyed) as destroyed.
 */
object FragmentLifecycleHelper {

    enum class FragmentEvent { RESUMED, DESTROYED }

    @JvmStatic
    fun observe(onEvent: (FragmentEvent, Fragment) -> Unit, fragment: Fragment) {
        val event = if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            FragmentEvent.RESUMED
        } else {
            FragmentEvent.DESTROYED
        }
        onEvent(event, fragment)
    }
}
