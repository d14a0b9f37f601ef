// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.wr (not
// served by any registry): the ads source the signal manager stores; no member of it is used.
package com.google.android.gms.internal.ads;

public final class wr {
}
