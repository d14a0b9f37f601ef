/*
 * Receives the outcome of a rewarded-ad load and writes it into whichever screen asked for it,
 * chosen by mode: 0 means a CaldaTixActivityV2 and any other value a SongsLoopsFragment. On
 * failure the target's rewardedAd is cleared; on success onAdLoaded hands the ad to
 * handleAdLoaded, which stores it and resets the target's flag. In both cases the target's loading
 * indicator is hidden, so the screen does not stay waiting for the ad.
 */
package app.ui.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.belnonia.megapiano.activities.CaldaTixActivityV2;

import app.caldatix.SongsLoopsFragment;

public final class AdLoadCallback extends RewardedAdLoadCallback {
    // 0: target is a CaldaTixActivityV2, otherwise a SongsLoopsFragment
    public final int mode;
    /**
     * Cast by each callback according to mode, so a target that does not match its mode throws
     * ClassCastException when the callback fires.
     */
    public final Object target;

    public AdLoadCallback(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int i = this.mode;
        Object object = this.target;
        switch (i) {
            case 0:
                Log.d("samplestudio-logs", error.getMessage());
                CaldaTixActivityV2 caldaTixActivity = (CaldaTixActivityV2) object;
                // Clearing the field means a failed load leaves no earlier ad referenced by the
                // activity.
                caldaTixActivity.rewardedAd = null;
                caldaTixActivity.showLoading(false);
                return;
            default:
                Log.d("samplestudio-logs", error.getMessage());
                SongsLoopsFragment fragment = (SongsLoopsFragment) object;
                fragment.rewardedAd = null;
                fragment.setLoadingVisible(false);
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd object) {
        // Both branches do the same thing; handleAdLoaded does the per-mode dispatch.
        switch (this.mode) {
            case 0:
                handleAdLoaded(object);
                return;
            default:
                handleAdLoaded(object);
        }
    }

    public final void handleAdLoaded(RewardedAd rewardedAd) {
        int i = this.mode;
        Object object = this.target;
        switch (i) {
            case 0:
                Log.d("samplestudio-logs", "Ad was loaded.");
                CaldaTixActivityV2 activity = (CaldaTixActivityV2) object;
                activity.rewardedAd = rewardedAd;
                activity.adsReady = false;
                activity.showLoading(false);
                return;
            default:
                Log.d("samplestudio-logs", "Ad was loaded.");
                SongsLoopsFragment fragment = (SongsLoopsFragment) object;
                fragment.rewardedAd = rewardedAd;
                fragment.adDismissed = false;
                fragment.setLoadingVisible(false);
        }
    }
}
