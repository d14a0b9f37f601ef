/*
 * Holds one loaded app open ad and the time it was loaded, and requests ads from the Google Mobile
 * Ads SDK. loadAd starts a request, and AppOpenLoadCallback later stores the ad and clears
 * isLoading. showAdIfAvailable attaches an AppOpenShowCallback, which clears the ad and isShowing
 * when the ad closes and then loads the next one. These public flags, shared with the callbacks,
 * are what keep loads and shows from overlapping.
 */
package premium;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.utils.MyApplication;

import java.util.Date;

import session.SessionState;
import util.NullChecks;

/**
 * Class that manages an app open ad.
 */
public final class AdManager {
    public final MyApplication application;
    public AppOpenAd ad;
    public boolean isLoading;
    public boolean isShowing;
    /**
     * Epoch milliseconds at which the current ad was stored.
     */
    public long loadTime;

    public AdManager(MyApplication application) {
        this.application = application;
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        Log.d("acmeapps-logs", "isAdAvailable");
        boolean available = true;
        if (this.ad != null) {
            Log.d("acmeapps-logs", "wasLoadTimeLessThanNHoursAgo");
            // 14400000 ms is 4 h. An ad loaded at time 0 counts as available until 14399999 ms
            // later.
            if (new Date().getTime() - this.loadTime < 14400000L) {
                return available;
            }
        }
        available = false;
        return available;
    }

    public final void loadAd(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        Log.d("acmeapps-logs", "loadAd");
        // Skips the request while one is in flight or a fresh ad is already held, which avoids
        // duplicate requests.
        if (!this.isLoading && !isAdAvailable()) {
            this.isLoading = true;

            AdRequest.Builder requestOptions = new AdRequest.Builder();
            AdRequest adRequest = requestOptions.build();
            // The ad unit id comes from the application's current activity. Without one the load
            // is abandoned and isLoading is reset, since a flag left set would block every later
            // load.
            Context currentActivity = this.application.currentActivity;
            if (currentActivity == null) {
                Log.d("acmeapps-logs", ">>> currentActivity == null");
                this.isLoading = false;
                return;
            }
            String AD_OPEN_ADMOB = currentActivity.getString(R.string.admob_ad_open);
            NullChecks.checkNotNullExpressionValue(AD_OPEN_ADMOB, "currentActivity!!.getStr…g(R.string.admob_ad_open)");

            AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
            AppOpenAd.load(context, AD_OPEN_ADMOB, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, callback);
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public final void showAdIfAvailable(final Activity activity, AdDismissListener listener) {
        // On a return from an external activity, the flag is consumed and the call ends with no ad
        // and no listener call.
        if (SessionState.externalActivityLaunched) {
            SessionState.externalActivityLaunched = false;
            Log.d("acmeapps-logs", "The app is returning from ActivityResult");
            return;
        }

        if (isShowing) {
            Log.d("acmeapps-logs", "The app open ad is already showing.");
            return;
        }

        // If the ad is not available, load an ad.
        if (!isAdAvailable()) {
            Log.d("acmeapps-logs", "The app open ad is not ready yet.");
            listener.onComplete();
            loadAd(activity);
            return;
        }
        Log.d("acmeapps-logs", "Will show ad.");


        AppOpenAd currentAd = ad;
        NullChecks.checkNotNull(currentAd);
        AppOpenShowCallback callback = new AppOpenShowCallback(this, listener, activity);
        currentAd.setFullScreenContentCallback(callback);
        // Set before showing, so a call made during display returns early. The show callback
        // clears it.
        isShowing = true;

        AppOpenAd currentAd1 = ad;
        NullChecks.checkNotNull(currentAd1);

        try {
            if (false) {
                throw (RemoteException) null;
            }
            currentAd1.show(activity);
        } catch (RemoteException e) {
            Log.e("acmeapps-logs", "#007 Could not call remote method.", e);
        }
    }
}
