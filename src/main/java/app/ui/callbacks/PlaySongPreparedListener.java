/*
 * Starts the song once MediaPlayer has finished preparing, switches the button to the stop icon,
 * marks the activity as playing and not paused, and refreshes the playback UI. It then builds a
 * PlaybackProgressUpdater over the progress container and the player, keeps it in
 * activity.progressUpdater and posts it on the activity's handler. PlaySongCompletionListener
 * calls stopProgressUpdates when the song ends.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.InstrumentActivity;

import playback.PlaybackProgressUpdater;

public final class PlaySongPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ImageButton playButton;
    public final InstrumentActivity activity;
    public final LinearLayout progressContainer;

    public PlaySongPreparedListener(ImageButton playButton, InstrumentActivity activity, LinearLayout progressContainer) {
        this.playButton = playButton;
        this.activity = activity;
        this.progressContainer = progressContainer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        LinearLayout progressContainer = this.progressContainer;

        final ImageView playButton = this.playButton;
        final InstrumentActivity activity = this.activity;

        mediaPlayer.start();
        playButton.setImageResource(R.drawable.ic_baseline_stop_24);
        activity.isPlaying = true;
        activity.isPaused = false;

        activity.updatePlaybackUi();

        // 28 selects the progress-tracking task of the shared runnable
        activity.progressUpdater = new PlaybackProgressUpdater(
                progressContainer,
                mediaPlayer,
                activity,
                28,
                0
        );
        // A zero delay queues the first update for the handler's next pass instead of running it
        // inline.
        activity.handler.postDelayed(activity.progressUpdater, 0);
    }
}
