package app.caldatix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belnonia.megapiano.activities.CaldaTixActivityV2

/** Shows or hides the kit center's offline paywall when connectivity changes. */
class ConnectivityReceiver(private val activity: CaldaTixActivityV2) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.updateOfflinePaywall()
    }
}
