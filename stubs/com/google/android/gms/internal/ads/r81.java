// Stand-in for the Google Mobile Ads SDK internal copy of Tink's KeyTemplate proto
// (com.google.android.gms.internal.ads.r81; not served by any registry): B() the type URL, A() the
// serialized key format, z() the proto OutputPrefixType number.
package com.google.android.gms.internal.ads;

public final class r81 {
    private final String typeUrl;
    private final i8_2 value;
    private final int outputPrefixType;

    public r81(String typeUrl, i8_2 value, int outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    public String B() {
        return typeUrl;
    }

    public i8_2 A() {
        return value;
    }

    public int z() {
        return outputPrefixType;
    }
}
