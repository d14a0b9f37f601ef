/*
 * Receives the outcome of an AdManager load request and writes it back into that manager's shared
 * fields.
 */
package premium;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager manager;

    public AppOpenLoadCallback(AdManager adManager) {
        super();
        this.manager = adManager;
    }

    // Load failed.
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing isLoading is what lets a later loadAd call try again.
        this.manager.isLoading = false;
        Log.d("acmeapps-logs", "onAdFailedToLoad: " + error.getMessage());
    }

    // Load succeeded.
    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        AppOpenAd adInstance = loadedAd;
        this.manager.ad = adInstance;
        this.manager.isLoading = false;
        // Recording the load time starts the four-hour window that isAdAvailable checks.
        this.manager.loadTime = new Date().getTime();
        Log.d("acmeapps-logs", "onAdLoaded.");
    }
}
