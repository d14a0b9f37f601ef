// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.tq0 (not
// served by any registry): one task of the ad request task graph, a future that finishes with the
// result of the chain that made it.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import futures.AsyncResult;

public final class tq0 extends AbstractFuture<Object> implements AsyncResult {
    public final zq0 stage;

    public tq0(zq0 stage, ListenableFuture<?> result) {
        this.stage = stage;
        setFuture(result);
    }
}
