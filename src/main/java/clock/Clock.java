package clock;

import android.os.SystemClock;

/**
 * A source of time; DEFAULT reads the system's elapsed realtime.
 */
public interface Clock {
    Clock DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
