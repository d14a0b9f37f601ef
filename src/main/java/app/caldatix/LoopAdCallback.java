/*
 * Reacts to full-screen ad events for a SongsLoopsFragment by logging when an ad fails to show or
 * shows. Once an ad has shown, it also clears the fragment's rewardedAd reference.
 */
package app.caldatix;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class LoopAdCallback extends FullScreenContentCallback {
    public final SongsLoopsFragment fragment;

    public LoopAdCallback(SongsLoopsFragment songsLoopsFragment) {
        this.fragment = songsLoopsFragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        boolean dismissed = this.fragment.adDismissed;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("app-logs", "Ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("app-logs", "Ad showed fullscreen content.");
        // After this, the fragment holds no ad until another one is stored in rewardedAd.
        this.fragment.rewardedAd = null;
    }
}
