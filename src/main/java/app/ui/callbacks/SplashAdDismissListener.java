/*
 * When the splash ad flow completes, onComplete opens the buy-premium screen through
 * SplashActivity.openBuyPremium.
 */
package app.ui.callbacks;

import com.belnonia.megapiano.activities.SplashActivity;

import premium.AdDismissListener;

public final class SplashAdDismissListener implements AdDismissListener {
    public final SplashActivity activity;

    public SplashAdDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.openBuyPremium();
    }
}
