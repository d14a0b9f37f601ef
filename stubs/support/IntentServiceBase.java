// Stand-in for Firebase Messaging's EnhancedIntentService (not served by any registry): counts
// intents in progress; finish marks one done.
package support;

import android.content.Intent;

public class IntentServiceBase {
    public static int activeCount;

    public void finish(Intent intent) {
        synchronized (IntentServiceBase.class) {
            if (activeCount > 0) {
                activeCount--;
            }
        }
    }
}
