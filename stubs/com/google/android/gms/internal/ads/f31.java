// Stand-in for the Google Mobile Ads SDK internal copy of Tink's AesGcmProtoSerialization
// (com.google.android.gms.internal.ads.f31; not served by any registry): a is its registry, a(n)
// turns a proto OutputPrefixType number into the parameters' variant.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class f31 {
    public static final f51 a = new f51();

    private f31() {
    }

    public static b41 a(int outputPrefixType) throws GeneralSecurityException {
        return b41.fromOutputPrefix(outputPrefixType);
    }
}
