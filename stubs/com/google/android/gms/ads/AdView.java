// Stand-in for Google Mobile Ads SDK class com.google.android.gms.ads.AdView (not served by any
// registry). It shows a plain placeholder (a grey box reading "Ad") of the banner's size; loadAd
// reports no-fill to the AdListener unless a test called standin.TestSwitches.fillNextAdLoad().
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import standin.MainThread;
import standin.TestSwitches;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private final TextView placeholder;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
        placeholder.setLayoutParams(new LayoutParams(adSize.getWidthInPixels(getContext()),
                adSize.getHeightInPixels(getContext()), Gravity.CENTER));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final boolean fills = TestSwitches.takeAdFill();
        MainThread.post(() -> {
            loaded = fills;
            if (adListener == null) {
                return;
            }
            if (fills) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            } else {
                adListener.onAdFailedToLoad(AdLoads.noFill(new ResponseInfo(null)));
            }
        });
    }

    /**
     * Pause and resume do nothing in this stub; the SDK uses them to pause and resume the banner's
     * own work, such as refreshing.
     */
    public void pause() {
    }

    public void resume() {
    }

    /**
     * Only drops the placeholder; the SDK also frees the banner's ad resources.
     */
    public void destroy() {
        removeAllViews();
    }
}
