package player;

import media.Tracks;

/**
 * The result of a track selection.
 */
public final class TrackResult {
    public final Tracks tracks;

    public TrackResult(Tracks tracks) {
        this.tracks = tracks;
    }
}
