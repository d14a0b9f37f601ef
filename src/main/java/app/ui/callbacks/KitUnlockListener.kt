package app.ui.callbacks

import com.belnonia.megapiano.activities.CaldaTixActivityV2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import models.Kit

/**
 * Follows the rewarded ad shown to unlock a kit: once it closes, a kit whose reward was earned
 * (adsReady) is picked. A used or failed ad is dropped.
 */
class KitUnlockListener(private val activity: CaldaTixActivityV2, private val kit: Kit) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.rewardedAd = null
        if (activity.adsReady) {
            activity.selectKit(kit)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.rewardedAd = null
    }
}
