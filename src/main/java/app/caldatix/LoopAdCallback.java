package app.caldatix;

import android.util.Log;

import l1.t_2;

/**
 * Full-screen callback for the rewarded loop ad; it only logs and clears the fragment's ad
 * reference.
 */
public final class LoopAdCallback extends a6.a_2 {
    public final SongsLoopsFragment fragment;

    public LoopAdCallback(SongsLoopsFragment songsLoopsFragment) {
        this.fragment = songsLoopsFragment;
    }

    @Override
    public final void x() {
        boolean dismissed = this.fragment.adDismissed;
    }

    @Override
    public final void y(t_2 adError) {
        Log.d("app-logs", "Ad failed to show.");
    }

    @Override
    public final void z() {
        Log.d("app-logs", "Ad showed fullscreen content.");
        // A shown rewarded ad cannot be shown again, so the reference is dropped.
        this.fragment.rewardedAd = null;
    }
}
