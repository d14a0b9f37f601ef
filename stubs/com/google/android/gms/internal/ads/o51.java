// Stand-in for the Google Mobile Ads SDK internal copy of Tink's ProtoParametersSerialization
// (com.google.android.gms.internal.ads.o51; not served by any registry): b is the key template.
package com.google.android.gms.internal.ads;

public final class o51 implements q51 {
    public final r81 b;

    public o51(r81 template) {
        this.b = template;
    }
}
