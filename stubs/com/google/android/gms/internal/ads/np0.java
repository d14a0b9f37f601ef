// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.np0 (not
// served by any registry): the request configuration the signal manager stores; no member is used.
package com.google.android.gms.internal.ads;

public final class np0 {
}
