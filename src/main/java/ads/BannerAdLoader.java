package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a banner AdView for the ad unit named by a string resource into the container with the given
 * id, and loads it. Screens post it with runOnUiThread.
 */
public final class BannerAdLoader implements Runnable {
    public final int containerId;
    public final int adUnitResId;
    public final Activity activity;

    public BannerAdLoader(int containerId, int adUnitResId, Activity activity) {
        this.containerId = containerId;
        this.adUnitResId = adUnitResId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewGroup container = activity.findViewById(containerId);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(adUnitResId));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
