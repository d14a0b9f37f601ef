// Stand-in for an obfuscated internal class com.google.android.gms.internal.measurement.v6_2 (not
// served by any registry): a holder whose b() gives its value, like Guava's Suppliers.ofInstance.
// e supplies the measurement flags (x6_2); x6_2's flags are holders of their default values.
package com.google.android.gms.internal.measurement;

public final class v6_2<T> {
    public static final v6_2<x6_2> e = new v6_2<>(new x6_2());

    private final T value;

    public v6_2(T value) {
        this.value = value;
    }

    public T b() {
        return value;
    }
}
