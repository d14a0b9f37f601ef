// Stand-in for the Google Mobile Ads SDK internal copy of protobuf's ByteString / Tink's
// SecretBytes (com.google.android.gms.internal.ads.i8_2; not served by any registry): an immutable
// byte string. v copies bytes in, m() is the size, e() copies them out.
package com.google.android.gms.internal.ads;

public final class i8_2 {
    private final byte[] bytes;

    private i8_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static i8_2 v(byte[] bytes) {
        return new i8_2(bytes.clone());
    }

    public int m() {
        return bytes.length;
    }

    public byte[] e() {
        return bytes.clone();
    }
}
