package helpers

import com.google.android.gms.internal.ads.ar0
import com.google.android.gms.internal.ads.zq0
import com.google.common.util.concurrent.ListenableFuture

/** Starts task-graph chains from futures. */
object FutureChains {
    /** A chain for stage that finishes with the value of future, run by runner. */
    @JvmStatic
    fun chain(future: ListenableFuture<*>, stage: zq0, runner: ar0): ar0.Chain {
        return runner.a(stage, arrayOf(future)).j { future.get() }
    }
}
