// Stand-in for the Google Mobile Ads SDK internal copy of Tink's AesGcmParameters
// (com.google.android.gms.internal.ads.d31; not served by any registry).
package com.google.android.gms.internal.ads;

public final class d31 extends v11 {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final b41 variant;

    d31(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, b41 variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    public boolean hasIdRequirement() {
        return variant != b41.NO_PREFIX;
    }
}
