/*
 * Second step of the mix chain: it loops the background recording into a temporary WAV file. If no
 * matching background file exists, it calls the final dialog callback directly and skips the
 * remaining ffmpeg steps. Otherwise the looped file is handed, through KitUnlockAction, to
 * MixLoopedBackground together with the output path.
 */
package recording.ffmpeg

import android.app.Activity
import android.util.Log
import app.ui.callbacks.KitUnlockAction
import audio.FileHelper
import premium.AsyncCommandLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class LoopBackgroundAction(
    val outputDir: File,
    val activity: Activity,
    val onDone: FfmpegStepAction,
    val mixer: FileHelper,
    val loopCount: Int,
    val delayMillis: Int
) : () -> Unit {

    override fun invoke() {
        val outPath = outputDir.toString() + "/record-mixed.wav"
        val recordings = File(activity.filesDir.toString() + "/recordings")
        // listFiles returns null when the directory is missing, and the safe call treats that like
        // no match. The listing order is not specified by File, so "last" means last in whatever
        // order it returns.
        val bgFile: File? = recordings.listFiles()?.lastOrNull { it.name.startsWith("bg-music-recording-") }
        val onDone = onDone
        if (bgFile == null) {
            onDone.invoke()
        } else {
            // outputDir is passed as the backgroundFile parameter, where it serves as the
            // directory that holds record-initial-silence.wav.
            val onLooped = MixLoopedBackground(outputDir, delayMillis, outPath, onDone)
            // Created in the default temp directory; KitUnlockAction kind 1 receives it with the looped
            // callback.
            val tempFile = File.createTempFile("looped_bg", ".wav")
            // -y is needed because createTempFile has already created the empty file, and ffmpeg
            // would otherwise stop to ask before overwriting it.
            val command = " -y -lavfi \"amovie=${bgFile.absolutePath}:loop=$loopCount\" ${tempFile.absolutePath}"
            val onMixed = KitUnlockAction(onLooped, tempFile)
            Log.d("app-logs", "Ffmpeg.run(\"$command\")")
            CoroutineScope(Job() + Dispatchers.Main).launch {
                AsyncCommandLauncher.run(command, onMixed)
            }
        }
    }
}
