// Stand-in for Google Mobile Ads SDK class com.google.android.gms.ads.appopen.AppOpenAd (not served
// by any registry). load() answers no-fill unless a test called standin.TestSwitches.fillNextAdLoad();
// a delivered ad's show() reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdLoads;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private final String adUnitId;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    AppOpenAd(String adUnitId, ResponseInfo responseInfo) {
        this.adUnitId = adUnitId;
        this.responseInfo = responseInfo;
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            AppOpenAdLoadCallback loadCallback) {
        AdLoads.load(context, adUnitId, adRequest, loadCallback, info -> new AppOpenAd(adUnitId, info));
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        if (orientation != APP_OPEN_AD_ORIENTATION_PORTRAIT && orientation != APP_OPEN_AD_ORIENTATION_LANDSCAPE) {
            throw new IllegalArgumentException("Orientation must be APP_OPEN_AD_ORIENTATION_PORTRAIT or APP_OPEN_AD_ORIENTATION_LANDSCAPE.");
        }
        load(context, adUnitId, adRequest, loadCallback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * The activity argument goes unused here, whereas the SDK shows the ad over it.
     */
    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        AdLoads.show(fullScreenContentCallback, again, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
