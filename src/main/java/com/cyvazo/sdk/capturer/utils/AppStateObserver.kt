package com.cyvazo.sdk.capturer.utils

/**
 * Holds the listener told when the app's first fragment becomes active and when the last one goes.
 */
class AppStateObserver {

    interface Listener {
        fun onActive()

        fun onInactive()
    }

    var listener: Listener? = null
}
