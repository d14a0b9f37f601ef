// Stand-in for the Google Mobile Ads SDK internal interface com.google.android.gms.internal.ads.kk (not
// served by any registry): does its work on the ad object it is given.
package com.google.android.gms.internal.ads;

public interface kk {
    void d(Object adObject);
}
