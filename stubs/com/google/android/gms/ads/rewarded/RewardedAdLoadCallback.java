// Stand-in for Google Mobile Ads SDK class com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (not served by any registry).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
