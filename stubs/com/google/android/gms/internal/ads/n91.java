// Stand-in for the Google Mobile Ads SDK internal copy of Tink's XChaCha20Poly1305KeyFormat
// proto (com.google.android.gms.internal.ads.n91; not served by any registry): y parses it from
// protobuf wire bytes (field 1 version), v() the version.
package com.google.android.gms.internal.ads;

public final class n91 {
    private final int version;

    private n91(int version) {
        this.version = version;
    }

    public static n91 y(i8_2 bytes, xa1 registry) throws qb1 {
        return new n91(w71.intField(w71.fields(bytes), 1));
    }

    public int v() {
        return version;
    }
}
