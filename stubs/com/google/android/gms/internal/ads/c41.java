// Stand-in for the Google Mobile Ads SDK internal copy of Tink's XChaCha20Poly1305Parameters
// (com.google.android.gms.internal.ads.c41; not served by any registry).
package com.google.android.gms.internal.ads;

public final class c41 extends v11 {
    public final b41 variant;

    public c41(b41 variant) {
        this.variant = variant;
    }
}
