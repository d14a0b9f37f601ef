package app.tasks;

/**
 * Receives playback analytics events.
 */
public interface PlaybackListener {
}
