// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.x30 (not
// served by any registry): told (b) each time ad signals are requested; it counts the requests.
package com.google.android.gms.internal.ads;

public final class x30 {
    public int requests;

    public final synchronized void b() {
        requests++;
    }
}
