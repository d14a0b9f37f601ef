/*
 * Runs the instrument setup on Dispatchers.IO, and its main-thread steps switch back on their own.
 */
package app.ui.callbacks

import com.belnonia.megapiano.activities.InstrumentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartLifecycleBlock(activity: InstrumentActivity) {
    withContext(Dispatchers.IO) {
        InstrumentSetupCoroutine(activity)
    }
}
