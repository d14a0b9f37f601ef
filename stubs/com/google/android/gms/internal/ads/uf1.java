// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.uf1 (not
// served by any registry): holds the SDK settings future; h() gives it.
package com.google.android.gms.internal.ads;

import futures.AsyncResult;

public final class uf1 {
    private final AsyncResult settings;

    public uf1(AsyncResult settings) {
        this.settings = settings;
    }

    public final Object h() {
        return settings;
    }
}
