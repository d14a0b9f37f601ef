// Stand-in for an obfuscated internal class com.google.android.gms.internal.measurement.x6_2 (not
// served by any registry): a group of server-side measurement flags. No server config is fetched,
// so flag n answers its default, 0.
package com.google.android.gms.internal.measurement;

public final class x6_2 {
    public static final v6_2<Long> n = new v6_2<>(0L);
}
