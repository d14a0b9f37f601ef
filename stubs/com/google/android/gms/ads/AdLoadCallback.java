// Stand-in for Google Mobile Ads SDK class com.google.android.gms.ads.AdLoadCallback (not served by any registry).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
