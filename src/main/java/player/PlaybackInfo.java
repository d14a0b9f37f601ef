/*
 * Immutable snapshot of the player's state: the track result, the playback state code, the
 * playback error and the suppression reason, all fixed when it is constructed.
 */
package player;

import media.PlaybackException;

/**
 * The player's playback state.
 */
public final class PlaybackInfo {
    public final TrackResult trackResult;
    public final int playbackState;
    public final PlaybackException playbackError;
    public final int suppressionReason;

    public PlaybackInfo(TrackResult trackResult, int playbackState, PlaybackException playbackError, int suppressionReason) {
        this.trackResult = trackResult;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.suppressionReason = suppressionReason;
    }
}
