package player;

import android.os.Looper;

import media.Player;

/**
 * A player whose state is read on the thread that created it.
 */
public class PlayerImpl implements Player {
    public final Looper looper;
    public PlaybackInfo playbackInfo;
    public boolean playWhenReady;

    public PlayerImpl(Looper looper, PlaybackInfo playbackInfo) {
        this.looper = looper;
        this.playbackInfo = playbackInfo;
    }

    /** Throws when called off the player's thread. */
    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        verifyThread();
        return playWhenReady;
    }
}
