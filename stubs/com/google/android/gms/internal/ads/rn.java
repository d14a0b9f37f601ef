// Stand-in for the Google Mobile Ads SDK internal copy of Tink's AesGcmParameters.Builder
// (com.google.android.gms.internal.ads.rn; not served by any registry): S sets the key size (16,
// 24 or 32 bytes), J the 12-byte IV, X the 16-byte tag, h the variant; h0() builds.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class rn {
    private Integer keySizeBytes;
    private Integer ivSizeBytes;
    private Integer tagSizeBytes;
    public b41 h;

    public rn(Object unused) {
    }

    public void S(int keySizeBytes) throws GeneralSecurityException {
        if (keySizeBytes != 16 && keySizeBytes != 24 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format(
                    "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySizeBytes));
        }
        this.keySizeBytes = keySizeBytes;
    }

    public void J() {
        this.ivSizeBytes = 12;
    }

    public void X() {
        this.tagSizeBytes = 16;
    }

    public d31 h0() throws GeneralSecurityException {
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (h == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (ivSizeBytes == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (tagSizeBytes == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new d31(keySizeBytes, ivSizeBytes, tagSizeBytes, h);
    }
}
