/*
 * Follows one displayed app open ad for AdManager. When the ad closes or cannot be shown, it drops
 * the ad, clears isShowing, calls the caller's listener, and starts loading a replacement for the
 * same activity.
 */
package premium;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdDismissListener listener;
    public final Activity activity;

    public AppOpenShowCallback(AdManager adManager, AdDismissListener dismissListener, Activity activity) {
        super();
        this.manager = adManager;
        this.listener = dismissListener;
        this.activity = activity;
    }

    // Ad was dismissed.
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dropping the ad makes isAdAvailable false, which loadAd needs before it will request a
        // replacement.
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("acmeapps-logs", "onAdDismissedFullScreenContent.");
        this.listener.onComplete();
        this.manager.loadAd(this.activity);
    }

    // Ad failed to show.
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        this.manager.ad = null;
        this.manager.isShowing = false;
        // Same cleanup as on dismissal, so a failed show does not leave isShowing set and block
        // every later show.
        Log.d("acmeapps-logs", "onAdFailedToShowFullScreenContent: " + error.getMessage());
        this.listener.onComplete();
        this.manager.loadAd(this.activity);
    }

    // Ad is showing.
    @Override
    public final void onAdShowedFullScreenContent() {
        // Only logs, because isShowing was already set before show was called.
        Log.d("acmeapps-logs", "onAdShowedFullScreenContent.");
    }
}
