// Stand-in for an obfuscated internal class com.google.android.gms.internal.measurement.s5_2 (not
// served by any registry). A constructor marker type of the billing code; its static helpers stand in
// for Firebase encoders' property maps (p, q) and Media3's RendererCapabilities.create (b).
package com.google.android.gms.internal.measurement;

public final class s5_2 {
    private s5_2() {
    }

    // Firebase encoders' property map of one field: a one-entry map from the config's type to it.
    public static java.util.HashMap p(Class key, Object value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    // The same map, read-only.
    public static java.util.Map q(java.util.HashMap map) {
        return java.util.Collections.unmodifiableMap(map);
    }

    // Media3's RendererCapabilities.create: the format, adaptive, tunneling and hardware flags,
    // which sit in separate bits, joined into one capabilities int.
    public static int b(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport;
    }
}
