/*
 * A five-second splash countdown that ticks once a second. Each tick stores the whole seconds
 * left, rounded up, in activity.startedAt. On finish it zeroes that value and asks the
 * application's app-open ad manager to show an ad, passing a SplashAdDismissListener that opens
 * the buy-premium screen when its onComplete runs. If the application is not a MyApplication, it
 * calls openBuyPremium directly.
 */
package app.ui.callbacks;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.belnonia.megapiano.activities.SplashActivity;
import com.belnonia.megapiano.utils.MyApplication;

import premium.AdDismissListener;
import premium.AdManager;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity activity) {
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.startedAt = 0L;
        Application application = this.activity.getApplication();
        MyApplication myApplication = application instanceof MyApplication ? (MyApplication) application : null;
        if (myApplication == null) {
            Log.e("samplestudio-logs", "Failed to cast application to MyApplication.");
            this.activity.openBuyPremium();
            return;
        }
        AdDismissListener dismissListener = new SplashAdDismissListener(this.activity);
        SplashActivity activity = this.activity;
        Log.d("samplestudio-logs", "showAdIfAvailable");
        AdManager adManager = myApplication.appOpenAdManager;
        if (adManager != null) adManager.showAdIfAvailable(activity, dismissListener);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 4200 ms left gives 4200 / 1000 + 1 = 5 by integer division, and an exact 4000
        // ms also gives 5.
        this.activity.startedAt = (millisUntilFinished / 1000) + 1L;
        Log.d("samplestudio-logs", "App is done loading in: " + this.activity.startedAt);
    }
}
