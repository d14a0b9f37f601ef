// Part of the stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, not served by any
// registry): the ad server's answer. No ad fills unless a test called standin.TestSwitches.fillNextAdLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

import standin.MainThread;
import standin.TestSwitches;

public final class AdLoads {
    public static final String DOMAIN = "com.google.android.gms.ads";
    static final String TAG = "Ads";

    private AdLoads() {
    }

    public interface AdFactory<T> {
        T make(ResponseInfo responseInfo);
    }

    public static <T> void load(Context context, String adUnitId, AdRequest request,
                                final AdLoadCallback<T> callback, final AdFactory<T> factory) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        }
        if (callback == null) {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
        // No request is sent here: the ad unit id only reaches the log and the request's contents
        // go unused, unlike the SDK, which fetches the ad from its server.
        final boolean fills = TestSwitches.takeAdFill();
        final ResponseInfo info = new ResponseInfo(UUID.randomUUID().toString());
        Log.i(TAG, "Ad request for " + adUnitId + (fills ? ": filled" : ": no fill"));
        MainThread.post(() -> {
            if (fills) {
                callback.onAdLoaded(factory.make(info));
            } else {
                callback.onAdFailedToLoad(noFill(info));
            }
        });
    }

    public static LoadAdError noFill(ResponseInfo info) {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null, info);
    }

    /** Plays a full-screen ad: shown, impression, the reward if any, then dismissed. */
    public static void show(final FullScreenContentCallback callback, boolean alreadyShown, final Runnable reward) {
        // Every callback fires at once with nothing on screen, while the SDK reports dismissal
        // only when the user closes the ad.
        MainThread.post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", DOMAIN));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (reward != null) {
                reward.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
