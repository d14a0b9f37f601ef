// Stand-in for Google Mobile Ads SDK class com.google.android.gms.ads.rewarded.RewardedAd (not served
// by any registry). load() answers no-fill unless a test called standin.TestSwitches.fillNextAdLoad();
// a delivered ad's show() reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Builds ads through AdLoads.load and shows them through AdLoads.show, telling it whether show ran
 * before; the activity is ignored, and the reward is fixed at 1 of type "reward" in this stub,
 * while the SDK gives the ad unit's own reward.
 */
public class RewardedAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private final RewardItem rewardItem;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    RewardedAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
        this.rewardItem = new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        };
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        AdLoads.load(context, adUnitId, adRequest, loadCallback, info -> new RewardedAd(adUnitId, info));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        boolean again = shown;
        shown = true;
        AdLoads.show(fullScreenContentCallback, again, listener == null ? null : () -> listener.onUserEarnedReward(rewardItem));
    }
}
