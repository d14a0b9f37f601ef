/*
 * Handles two kinds of callback, chosen by kind. Kind 0 casts the extra argument to an Int and the
 * captured value to a list, builds a ListTask from them with the constant 27, and submits it to
 * the shared TaskExecutor, dropping any exception thrown while submitting. Any other kind treats
 * the captured value as an InstrumentActivity. It stores fresh consent information on that
 * activity and requests a consent update with a success and a failure callback. It initializes ads
 * when consent already allows it, and posts an ActivityRunnable to the UI thread for premium
 * users.
 */
package app.instrument

import android.app.Activity
import android.content.Context
import app.input.ListTask
import callbacks.ConsentErrorCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.belnonia.megapiano.activities.InstrumentActivity
import common.ActivityRunnable
import common.ConsentCallback
import tasks.TaskExecutor

class InstrumentCallback(
    val kind: Int,
    val captured: Any?
) : (Any?, Any?) -> Unit {

    override fun invoke(p: Any?, extra: Any?) {
        when (kind) {
            0 -> {
                val tag = p as String?
                val funVal = extra as Int?
                val files = captured as List<*>
                val startPlaying = ListTask(funVal, 27, files)
                try {
                    TaskExecutor.get().execute(startPlaying)
                } catch (e: Exception) {
                }
            }
            else -> {
                val activity = captured as InstrumentActivity
                val initialVals = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
                val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
                activity.consentInformation = consentInfo
                val onConsentUpdateSuccess = ConsentCallback(3, activity)
                val onConsentUpdateFailure = ConsentErrorCallback(16)
                consentInfo.requestConsentInfoUpdate(activity, initialVals, onConsentUpdateSuccess, onConsentUpdateFailure)
                // The update request reports back through the two callbacks, so this check reads
                // whatever consent state is already stored at this moment.
                if (activity.consentInformation.canRequestAds()) {
                    activity.initializeAds()
                }
                val ctx = captured as Context
                // A missing premium_user key reads as false, so the runnable is posted only when
                // true was stored earlier.
                if (ctx.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                        .getBoolean("premium_user", false)
                ) {
                    val activityCtx = captured as Activity
                    val runOnUiThread = ActivityRunnable(2, activityCtx)
                    activityCtx.runOnUiThread(runOnUiThread)
                }
            }
        }
    }
}
