// Stand-in for Firebase Analytics' internal log channel (com.google.android.gms.measurement; not
// served by any registry): one log level, writing to logcat.
package measurement;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logWithArgs(Object arg0, String message, Object arg1) {
        log(message + ": " + arg0 + ", " + arg1);
    }

    public void logWithThreeArgs(String message, Object arg0, Object arg1, Object arg2) {
        log(message + ": " + arg0 + ", " + arg1 + ", " + arg2);
    }
}
