package premium;

import android.util.Log;

import com.google.android.gms.internal.ads.ta_2;

import java.util.Date;

public final class AppOpenLoadCallback extends c7.b_2 {
    public final AdManager manager;

    public AppOpenLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
    }

    // Load failed.
    @Override
    public final void S(s6.j_2 error) {
        // Clears the flag so loadAd can start a new request after a failure. No ad is stored.
        this.manager.isLoading = false;
        Log.d("acmeapps-logs", "onAdFailedToLoad: " + error.c);
    }

    // Load succeeded.
    @Override
    public final void T(Object loadedAd) {
        ta_2 adInstance = (ta_2) loadedAd;
        this.manager.ad = adInstance;
        this.manager.isLoading = false;
        // isAdAvailable reads this stamp to expire the ad four hours after this moment.
        this.manager.loadTime = new Date().getTime();
        Log.d("acmeapps-logs", "onAdLoaded.");
    }
}
