// Helper of the SDK stand-ins in stubs/ (not part of any real SDK): SDK callbacks arrive on the
// main thread, later, as the real SDKs deliver them.
package standin;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
