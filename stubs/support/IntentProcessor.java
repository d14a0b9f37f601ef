// Stand-in for Firebase Messaging's FcmBroadcastProcessor (not served by any registry): sending an
// intent to the messaging service starts it with startService; the task's result is the result code
// (403 when the platform refused the start).
package support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import async.Task;

public final class IntentProcessor {
    public static final Object lock = new Object();

    private IntentProcessor() {
    }

    public static Task sendToService(Context context, Intent intent) {
        try {
            ComponentName started = context.startService(intent);
            return new Task(started == null ? 404 : -1);
        } catch (IllegalStateException e) {
            return new Task(403);
        }
    }
}
