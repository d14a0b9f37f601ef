package recording;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * Take timer: while running it shows the take's length on display, once a second. All state is
 * static and shared, like the metronome's.
 */
public final class RecordingTimer implements Runnable {
    public static final RecordingTimer INSTANCE = new RecordingTimer();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static boolean running;
    public static int seconds;
    public static TextView display;

    private RecordingTimer() {
    }

    /** Starts counting from zero. */
    public static void start() {
        handler.removeCallbacks(INSTANCE);
        seconds = 0;
        running = true;
        INSTANCE.run();
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        if (display != null) {
            display.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        }
        seconds++;
        handler.postDelayed(this, 1000L);
    }
}
