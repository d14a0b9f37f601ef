// Stand-in for an obfuscated internal class of Google Mobile Ads (com.google.android.gms.internal.ads.he;
// not served by any registry): the SDK's flag list. y8 turns on the signal generator's webview
// reporting and retries (off by default), z8 caps the retries.
package com.google.android.gms.internal.ads;

public final class he {
    public static final ce y8 = new ce(Boolean.FALSE);
    public static final ce z8 = new ce(Integer.valueOf(1));

    private he() {
    }
}
