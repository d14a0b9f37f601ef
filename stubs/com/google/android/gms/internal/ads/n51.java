// Stand-in for the Google Mobile Ads SDK internal copy of Tink's ProtoKeySerialization
// (com.google.android.gms.internal.ads.n51; not served by any registry): a the type URL, c the
// serialized key, e the proto OutputPrefixType number, f the ID requirement or null.
package com.google.android.gms.internal.ads;

public final class n51 implements q51 {
    public final String a;
    public final i8_2 c;
    public final int e;
    public final Integer f;

    public n51(String typeUrl, i8_2 value, int outputPrefixType, Integer idRequirement) {
        this.a = typeUrl;
        this.c = value;
        this.e = outputPrefixType;
        this.f = idRequirement;
    }
}
