/*
 * Downloads a kit archive into that kit's folder under filesDir/kits_online, moves its subfolder
 * into place, deletes the archive and then selects the kit on the main thread. A null zip URL only
 * logs an analytics event and returns. A failed download or an IOException runs
 * DownloadFailureRunnable on the UI thread and returns.
 */
package app.ui.callbacks

import android.widget.TextView
import android.os.Bundle
import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.CaldaTixActivityV2
import models.Kit
import app.ui.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

suspend fun KitDownloadCoroutine(activity: CaldaTixActivityV2, kit: Kit) {
    try {
        val mainKitFilesDirectory = File("${activity.filesDir?.path}/kits_online/${kit.kitName}")
        val filetype = activity.getString(R.string.kit_filetype)
        val zipFileName = "kit.$filetype"
        // kit.kitName must not be null. The !! throws a NullPointerException, and the IOException
        // catch does not handle it.
        activity.analytics.logEvent("download_kit", Bundle().apply { putString("kit", kit.kitName!!) })
        val textView = activity.findViewById<TextView>(R.id.loadingCaldaTixText)
        val zipUrl = kit.zipUrl ?: return activity.analytics.logEvent("zip_url_null", Bundle().apply { putString("kit", "--") })
        val zipFile = ViewHelper.downloadFile(zipUrl, mainKitFilesDirectory, zipFileName, activity, textView)
        if (zipFile == null) {
            return activity.runOnUiThread(DownloadFailureRunnable(activity))
        }

        val subfolderName = activity.getString(R.string.kit_subfolder)
        moveSubfolder(subfolderName, "${mainKitFilesDirectory.path}/", zipFileName)
        zipFile.delete()
        zipFile.deleteOnExit()
    } catch (e: IOException) {
        e.printStackTrace()
        // An unzip that failed leaves the kit incomplete: the user is told and it is not selected.
        return activity.runOnUiThread(DownloadFailureRunnable(activity))
    }
    // This is reached only after a successful download and move, because every failure path
    // returns earlier.
    withContext (Dispatchers.Main) {
        KitSelectCoroutine(activity, kit, null).invokeSuspend(Unit)
    }
}
