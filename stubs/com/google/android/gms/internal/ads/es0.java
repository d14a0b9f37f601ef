// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.es0 (not
// served by any registry): a is a flag of the SDK's config, off by default (no server config is
// fetched).
package com.google.android.gms.internal.ads;

public final class es0 {
    public static final Boolean a = Boolean.FALSE;

    private es0() {
    }
}
