// Stand-in for the Google Mobile Ads SDK internal interface com.google.android.gms.internal.ads.h10 (not
// served by any registry; obfuscated, its real role is unknown): an ad object; b() is the only
// member called.
package com.google.android.gms.internal.ads;

public interface h10 {
    void b();
}
