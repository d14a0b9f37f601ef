// Stand-in for the Google Mobile Ads SDK internal enum com.google.android.gms.internal.ads.zq0 (not
// served by any registry): the named stages of the ad request task graph (only those used here).
package com.google.android.gms.internal.ads;

public enum zq0 {
    SIGNALS,
    REQUEST_PARCEL
}
