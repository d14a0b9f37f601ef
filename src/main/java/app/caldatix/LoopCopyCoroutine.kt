package app.caldatix

import app.ui.ViewHelper
import models.SoundLoop
import java.io.File
import kotlinx.coroutines.withContext

suspend fun Any.LoopCopyCoroutine(loop: SoundLoop, songsLoopsFragment: SongsLoopsFragment) {


    val directory = File(songsLoopsFragment.ctx.filesDir.toString() + "/loops/" + loop.id)

    // Downloads only when sound.mp3 is missing from the loop's folder.
    if(!(directory.exists() && File(directory, "sound.mp3").exists())) {

        val kitDir = File("${songsLoopsFragment.ctx.filesDir}/loops/${loop.id}")
        if(!kitDir.exists()) kitDir.mkdirs()


        ViewHelper.downloadFile(loop.url, kitDir, "sound.mp3", songsLoopsFragment.requireActivity(), songsLoopsFragment.progressText)
    }
    // The unlock runs whether the file was just downloaded or already present.
    withContext(kotlinx.coroutines.Dispatchers.Main) {
        app.caldatix.UnlockLoopCoroutine(loop, songsLoopsFragment, null).invoke(this, null)
    }
}
