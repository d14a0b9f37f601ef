package premium;

import android.app.Activity;
import android.util.Log;

import l1.t_2;

public final class AppOpenShowCallback extends a6.a_2 {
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
    public final void x() {
        // The ad is dropped before reloading, so isAdAvailable turns false and loadAd really
        // requests a new one.
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("acmeapps-logs", "onAdDismissedFullScreenContent.");
        // The listener runs on both dismissal and show failure, so callers continue either way.
        this.listener.onComplete();
        this.manager.loadAd(this.activity);
    }

    // Ad failed to show.
    @Override
    public final void y(t_2 error) {
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("acmeapps-logs", "onAdFailedToShowFullScreenContent: " + error.c);
        this.listener.onComplete();
        this.manager.loadAd(this.activity);
    }

    // Ad is showing.
    @Override
    public final void z() {
        // Only logs. State stays as showAdIfAvailable set it until dismissal or failure.
        Log.d("acmeapps-logs", "onAdShowedFullScreenContent.");
    }
}
