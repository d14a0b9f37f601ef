/*
 * Refreshes the instrument screen's song bar with the player's position and time text. It then
 * reposts itself on the activity's handler after 500 ms, so one post starts a loop that ends once
 * isPlaying is false.
 */
package playback;

import android.media.MediaPlayer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.InstrumentActivity;

import java.util.Locale;

/**
 * Shared runnable; kind 28 tracks the song's progress in the song bar, every half second while the
 * song plays.
 */
public final class PlaybackProgressUpdater implements Runnable {
    public final LinearLayout container;
    public final MediaPlayer mediaPlayer;
    public final InstrumentActivity activity;
    public final int kind;
    public final int extra;

    public PlaybackProgressUpdater(LinearLayout container, MediaPlayer mediaPlayer, InstrumentActivity activity,
                                   int kind, int extra) {
        this.container = container;
        this.mediaPlayer = mediaPlayer;
        this.activity = activity;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Any kind other than 28 does nothing here.
        if (kind != 28 || !activity.isPlaying) {
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        ProgressBar bar = container.findViewById(R.id.songProgressBar);
        TextView text = container.findViewById(R.id.songProgressText);
        // Multiplying in long keeps large positions from overflowing int: position 90000, max 100
        // and duration 180000 give 50. A zero or negative duration shows 0.
        bar.setProgress(duration > 0 ? (int) (position * (long) bar.getMax() / duration) : 0);
        text.setText(time(position) + " / " + time(duration));
        activity.handler.postDelayed(this, 500);
    }

    private static String time(int millis) {
        // Negative times read as 0, so 125000 ms becomes 125 s and prints as 2:05.
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
