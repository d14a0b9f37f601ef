package common;

import android.app.Activity;
import android.view.View;

import com.belnonia.megapiano.R;

/**
 * Runs on the activity's UI thread; kind 2: a premium user sees no premium buttons on the
 * instrument.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActivityRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.ibPremium).setVisibility(View.GONE);
        activity.findViewById(R.id.ibPremiumSettings).setVisibility(View.GONE);
    }
}
