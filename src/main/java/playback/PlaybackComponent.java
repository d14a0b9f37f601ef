package playback;

/**
 * Listener of an audio renderer's sink.
 */
public interface PlaybackComponent {
    void onAudioSinkError(Exception error);
}
