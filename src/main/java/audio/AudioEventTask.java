package audio;

import com.google.android.gms.internal.measurement.l3_2;

import playback.PlaybackComponent;

/**
 * Delivers one audio event to the dispatcher's listener on the dispatcher's handler. Kind 1 is an
 * audio sink error.
 */
public final class AudioEventTask implements Runnable {
    public final l3_2 dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventTask(l3_2 dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlaybackComponent listener = (PlaybackComponent) dispatcher.f;
        if (kind == 1 && listener != null) {
            listener.onAudioSinkError(error);
        }
    }
}
