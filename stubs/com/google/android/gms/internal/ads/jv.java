// Stand-in for the Google Mobile Ads SDK internal copy of Tink's AesGcmKey.Builder
// (com.google.android.gms.internal.ads.jv; not served by any registry): e the parameters, f the key
// bytes, g the ID requirement; w() builds the key after Tink's consistency checks.
package com.google.android.gms.internal.ads;

import crypto.Key;
import java.security.GeneralSecurityException;

public final class jv {
    public d31 e;
    public i8_2 f;
    public Integer g;

    public jv(Object unused) {
    }

    public Key w() throws GeneralSecurityException {
        if (e == null || f == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (e.keySizeBytes != f.m()) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (e.hasIdRequirement() && g == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!e.hasIdRequirement() && g != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        return new AesGcmKey(e, f, g);
    }

    /** An AES-GCM key: its parameters, key bytes and ID requirement. */
    public static final class AesGcmKey extends Key {
        public final d31 parameters;
        public final i8_2 keyBytes;
        public final Integer idRequirement;

        AesGcmKey(d31 parameters, i8_2 keyBytes, Integer idRequirement) {
            this.parameters = parameters;
            this.keyBytes = keyBytes;
            this.idRequirement = idRequirement;
        }
    }
}
