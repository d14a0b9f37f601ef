// Stand-in for an obfuscated internal class com.google.android.gms.internal.ads.pm0 (not served by
// any registry): Firebase encoders' AtProtobuf builder. c() starts a config, e is the field tag,
// b() builds the protobuf config with the default integer format.
package com.google.android.gms.internal.ads;

import protobuf.ProtobufAttribute;

public final class pm0 {
    public int e;

    public static pm0 c() {
        return new pm0();
    }

    public final ProtobufAttribute b() {
        return new ProtobufAttribute(e, ProtobufAttribute.Format.DEFAULT);
    }
}
