package app.ui.callbacks

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.tasks.TaskDispatcher
import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.CaldaTixActivityV2
import models.Kit
import ui.ToastHelper
import java.io.File

// kind 0 unlocks a kit through a rewarded ad, kind 1 passes the looped background file to the callback
class KitUnlockAction private constructor(val kind: Int, private val activity: CaldaTixActivityV2?,
                                          private val kit: Kit?, private val callback: ((File) -> Unit)?,
                                          private val loopedBgFile: File?) : () -> Unit {

    constructor(activity: CaldaTixActivityV2, kit: Kit)
        : this(0, activity, kit, callback = null, loopedBgFile = null)

    constructor(callback: (File) -> Unit, path: File)
        : this(1, activity = null, kit = null, callback, path)

    /**
     * kind picks the branch. Fields the other constructor leaves null are asserted with !!.
     */
    override operator fun invoke(): Unit = when (kind) {
        0 -> {
            val rewardedAd = activity!!.rewardedAd
            if (rewardedAd != null) {
                // The content callback is attached before show so that it gets this showing's
                // events.
                rewardedAd.fullScreenContentCallback = KitUnlockListener(activity, kit!!)
                rewardedAd.show(activity, TaskDispatcher(activity, 22, kit))
            } else {
                // When no ad is loaded, a toast tells the user the kit was not unlocked.
                val resources = activity.resources
                val icon = ResourcesCompat.getDrawable(resources,R.drawable.ic_baseline_sentiment_very_dissatisfied_24, null)
                val notAvailable = activity.getString(R.string.ad_not_available_the_kit_has_not_been_unlocked)
                ToastHelper.makeToast(activity, notAvailable,
                    icon, ContextCompat.getColor(activity, R.color.normalColor),
                    ContextCompat.getColor(activity, R.color.defaultTextColor), 1)
                    .show()
                // The activity is finished, and selectKit still runs for the kit (on Android a
                // result set after finish is dropped, so no kit is handed over).
                activity.finish()
                activity.selectKit(kit!!)
            }
        }
        else -> { callback!!(loopedBgFile!!) }
    }

}
