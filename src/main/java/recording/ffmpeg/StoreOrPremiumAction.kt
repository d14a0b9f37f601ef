/*
 * Opens the app's own store listing for action 0. It tries the market scheme first and falls back
 * to the web store page when no activity can handle that scheme. Any other action starts the
 * BuyPremiumActivity class, found by name under the application's package.
 */
package recording.ffmpeg

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class StoreOrPremiumAction(
    val activity: FragmentActivity,
    val action: Int
) : () -> Unit {

    fun openStoreOrPremium() {
        val act = activity
        when (action) {
            0 -> {
                val pkg = act.packageName
                try {
                    act.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=$pkg")))
                } catch (e: ActivityNotFoundException) {
                    act.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
                }
            }
            else -> {
                // The class name is put together at runtime from the application package plus
                // ".activities.BuyPremiumActivity". Class.forName throws ClassNotFoundException
                // when no class has that name.
                act.startActivity(Intent(act, Class.forName(act.applicationContext.packageName + ".activities.BuyPremiumActivity")))
            }
        }
    }

    override fun invoke() {
        // Both branches make the same call, and the choice between them is made inside
        // openStoreOrPremium.
        when (action) {
            0 -> openStoreOrPremium()
            else -> openStoreOrPremium()
        }
    }
}
