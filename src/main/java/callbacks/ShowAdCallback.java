package callbacks;

import android.util.Log;

import premium.AdDismissListener;

/**
 * Listener for the app open ad shown when the app comes back to the foreground: nothing follows
 * the ad, so the end of the flow is only logged.
 */
public final class ShowAdCallback implements AdDismissListener {
    @Override
    public void onComplete() {
        Log.d("appstudio-logs", "app open ad flow complete");
    }
}
