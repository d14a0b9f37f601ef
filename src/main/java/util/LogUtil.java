package util;

import android.util.Log;

/**
 * Logging with the throwable's message and stack trace appended.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
