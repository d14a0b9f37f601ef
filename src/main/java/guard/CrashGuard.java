package guard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash guard of the Facebook SDK code in the app (also called safety.CrashShield): once a
 * Throwable has been handled for an object or a class, that object counts as crashing, and the
 * guarded code asking about it returns early from then on instead of failing again.
 */
public final class CrashGuard {
    private static final String TAG = "CrashGuard";
    private static final Set<Object> crashingObjects =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private CrashGuard() {
    }

    public static boolean isDisabled(Object o) {
        return crashingObjects.contains(o);
    }

    public static boolean isCrashing(Class<?> c) {
        return isDisabled(c);
    }

    public static void handle(Object o, Throwable t) {
        crashingObjects.add(o);
        Log.w(TAG, "disabled after a crash in " + o, t);
    }

    public static void handleThrowable(Class<?> c, Throwable t) {
        handle(c, t);
    }
}
