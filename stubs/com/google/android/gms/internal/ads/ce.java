// Stand-in for an obfuscated internal class of Google Mobile Ads (com.google.android.gms.internal.ads.ce;
// not served by any registry): one flag of the SDK's server-side config, with its default value.
package com.google.android.gms.internal.ads;

public final class ce {
    public final Object defaultValue;

    public ce(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
