package audio;

import com.google.android.gms.internal.measurement.l3_2;

/**
 * An audio renderer as the callbacks see it: the dispatcher of its listener events, whose
 * field e is the handler they are posted on and f the listener (a playback.PlaybackComponent).
 */
public final class AudioRenderer {
    public final l3_2 eventDispatcher;

    public AudioRenderer(l3_2 eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
