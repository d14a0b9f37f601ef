/*
 * On a playback error, refreshes the instrument screen's playback UI and reports the error as
 * handled.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;

import com.belnonia.megapiano.activities.InstrumentActivity;

public final class PlaySongErrorListener implements MediaPlayer.OnErrorListener {
    public final InstrumentActivity activity;

    public PlaySongErrorListener(InstrumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        final InstrumentActivity activity = this.activity;

        activity.updatePlaybackUi();
        // Returning true stops MediaPlayer from also calling its OnCompletionListener for this
        // error.
        return true;
    }
}
