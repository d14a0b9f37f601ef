package app.caldatix

import download.FileDownloader
import model.SoundLoop
import java.io.File
import kotlinx.coroutines.withContext

suspend fun Any.LoopCopyCoroutine(loop: SoundLoop, songsLoopsFragment: SongsLoopsFragment) {


    val directory = File(songsLoopsFragment.ctx.filesDir.toString() + "/loops/" + loop.name)

    // Downloads only when sound.mp3 is missing from the loop's folder.
    if(!(directory.exists() && File(directory, "sound.mp3").exists())) {

        val kitDir = File("${songsLoopsFragment.ctx.filesDir}/loops/${loop.name}")
        if(!kitDir.exists()) kitDir.mkdirs()


        FileDownloader.download(loop.url, kitDir, "sound.mp3", songsLoopsFragment.L(), songsLoopsFragment.progressLoopText)
    }
    // The unlock runs whether the file was just downloaded or already present.
    withContext(sc.n_2.a) {
        app.caldatix.UnlockLoopCoroutine(songsLoopsFragment)
    }
}
