/*
 * Static helpers that set a DRM type on a platform playback metrics builder and create a new
 * playback error event builder; they keep no state.
 */
package app.tasks;

import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;

/**
 * Platform metrics builders for errors and DRM.
 */
public final class ErrorEvents {
    private ErrorEvents() {
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static PlaybackErrorEvent.Builder newErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
