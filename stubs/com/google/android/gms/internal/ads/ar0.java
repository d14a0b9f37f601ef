// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.ar0 (not
// served by any registry): the task-graph runner. a(stage, inputs) starts a chain that waits for all
// inputs; the chain's j(step) runs step on the runner's executor once they succeeded; e() ends the
// chain as a task.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class ar0 {
    private final Executor executor;

    public ar0(Executor executor) {
        this.executor = executor;
    }

    public final Chain a(zq0 stage, ListenableFuture<?>[] inputs) {
        return new Chain(stage, Futures.allAsList(inputs));
    }

    public final class Chain {
        private final zq0 stage;
        private ListenableFuture<?> future;

        Chain(zq0 stage, ListenableFuture<?> future) {
            this.stage = stage;
            this.future = future;
        }

        public final Chain j(Callable<?> step) {
            future = Futures.whenAllSucceed(future).call(step, executor);
            return this;
        }

        public final tq0 e() {
            return new tq0(stage, future);
        }
    }
}
