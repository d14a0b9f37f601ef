/*
 * Static factories that return a new platform network event builder and a new playback state event
 * builder on each call, keeping no state.
 */
package app.tasks;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackStateEvent;

/**
 * Platform metrics builders for network and state events.
 */
public final class EventBuilders {
    private EventBuilders() {
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackStateEvent.Builder newStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
