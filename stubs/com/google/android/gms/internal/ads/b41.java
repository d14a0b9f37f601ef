// Stand-in for the Google Mobile Ads SDK internal copy of Tink's parameters Variant
// (com.google.android.gms.internal.ads.b41; not served by any registry): how a key's output is
// prefixed. Used for the XChaCha20Poly1305 and the AES-GCM parameters alike.
package com.google.android.gms.internal.ads;

public final class b41 {
    public static final b41 TINK = new b41("TINK");
    public static final b41 CRUNCHY = new b41("CRUNCHY");
    public static final b41 NO_PREFIX = new b41("NO_PREFIX");

    private final String name;

    private b41(String name) {
        this.name = name;
    }

    // Tink's ProtoSerialization toVariant: the proto OutputPrefixType number (TINK 1, LEGACY 2,
    // RAW 3, CRUNCHY 4) to its variant.
    static b41 fromOutputPrefix(int outputPrefixType) throws java.security.GeneralSecurityException {
        switch (outputPrefixType) {
            case 1:
                return TINK;
            case 2:
            case 4:
                return CRUNCHY;
            case 3:
                return NO_PREFIX;
            default:
                throw new java.security.GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
