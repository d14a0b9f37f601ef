package requests

import android.os.Bundle
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** Collects ad signals: each source writes its signals into the bundle, which is then the result. */
open class SignalCollector(private val sources: List<(Bundle) -> Unit>) {
    open fun collect(bundle: Bundle): ListenableFuture<Bundle> {
        for (source in sources) {
            source(bundle)
        }
        return Futures.immediateFuture(bundle)
    }
}
