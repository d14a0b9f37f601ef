/*
 * Makes sure a loop's sound.mp3 is in the app's files under loops/<id>, downloading it when the
 * folder or the file is missing. It then unlocks the loop through UnlockLoopCoroutine on the main
 * thread. The download runs on the caller's dispatcher, and only the UI steps switch to Main.
 */
package app.caldatix

import app.ui.ViewHelper
import com.belnonia.megapiano.R
import models.SoundLoop
import ui.ToastHelper
import java.io.File
import kotlinx.coroutines.withContext

suspend fun Any.LoopCopyCoroutine(loop: SoundLoop, songsLoopsFragment: SongsLoopsFragment) {


    val directory = File(songsLoopsFragment.ctx.filesDir.toString() + "/loops/" + loop.id)

    if(!(directory.exists() && File(directory, "sound.mp3").exists())) {

        val kitDir = File("${songsLoopsFragment.ctx.filesDir}/loops/${loop.id}")
        // The folder must exist before downloadFile writes into it. A null result from
        // downloadFile counts as a failure.
        if(!kitDir.exists()) kitDir.mkdirs()


        if (ViewHelper.downloadFile(loop.url, kitDir, "sound.mp3", songsLoopsFragment.requireActivity(), songsLoopsFragment.progressText) == null) {
            // A failed download keeps no part of the file and unlocks nothing; the user is told.
            File(kitDir, "sound.mp3").delete()
            return withContext(kotlinx.coroutines.Dispatchers.Main) {
                songsLoopsFragment.setLoadingVisible(false)
                ToastHelper.make(songsLoopsFragment.ctx, songsLoopsFragment.ctx.getString(R.string.loop_download_failed)).show()
            }
        }
    }
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        app.caldatix.UnlockLoopCoroutine(loop, songsLoopsFragment, null).invoke(this, null)
    }
}
