// Stand-in for the Google Mobile Ads SDK internal copy of protobuf's ExtensionRegistryLite
// (com.google.android.gms.internal.ads.xa1; not served by any registry): b is the empty registry.
package com.google.android.gms.internal.ads;

public final class xa1 {
    public static final xa1 b = new xa1();

    private xa1() {
    }
}
