/*
 * Returns the instrument screen to its idle state when a song ends. Progress updates stop, an
 * "end" toast is shown, the button shows the play icon again, isPlaying is cleared and the
 * playback UI is refreshed.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.InstrumentActivity;

public final class PlaySongCompletionListener implements MediaPlayer.OnCompletionListener {
    public final InstrumentActivity activity;
    public final ImageButton playButton;

    public PlaySongCompletionListener(InstrumentActivity activity, ImageButton playButton) {
        this.activity = activity;
        this.playButton = playButton;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        final InstrumentActivity activity = this.activity;
        final ImageView playButton = this.playButton;

        // This is the counterpart of the updater that PlaySongPreparedListener posts when playback
        // starts.
        activity.stopProgressUpdates();
        Toast.makeText(activity, activity.getString(R.string.end), Toast.LENGTH_LONG).show();
        playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        activity.isPlaying = false;
        activity.updatePlaybackUi();
    }
}
