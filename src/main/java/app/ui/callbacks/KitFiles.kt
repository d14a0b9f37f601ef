package app.ui.callbacks

import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.CaldaTixActivityV2
import storage.KitStorage
import ui.ToastHelper

/** Unzips a downloaded kit and puts its subfolder in place (see KitStorage.moveSubfolder). */
fun moveSubfolder(subfolderName: String, directoryPath: String, zipFileName: String) =
    KitStorage.moveSubfolder(subfolderName, directoryPath, zipFileName)

/** A kit download failed: hide the loading view and tell the user. */
class DownloadFailureRunnable(private val activity: CaldaTixActivityV2) : Runnable {
    override fun run() {
        activity.showLoading(false)
        ToastHelper.make(activity, activity.getString(R.string.kit_download_failed)).show()
    }
}
