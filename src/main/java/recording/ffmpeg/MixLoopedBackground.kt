/*
 * Final mix step: it overlays the silence-padded recording, delayed by delayMillis, on the looped
 * background and writes the result to mixedPath. It then reports through FfmpegStepAction kind 2,
 * which wraps onDone.
 */
package recording.ffmpeg

import android.util.Log
import premium.AsyncCommandLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class MixLoopedBackground(
    val backgroundFile: File,
    val delayMillis: Int,
    val mixedPath: String,
    val onDone: () -> Any?
) : (File) -> Unit {

    override fun invoke(looped: File) {
        val loopedPath = looped.absolutePath
        val bgPath = backgroundFile.toString()
        val delay = delayMillis
        // backgroundFile is a directory, and the padded file's name is appended to it. adelay
        // takes one value per channel, so a delay of 300 gives "adelay=300|300" for both stereo
        // channels. With duration=longest, the output runs until the longer of the two inputs
        // ends.
        val cmd =
            " -i $loopedPath -i $bgPath/record-initial-silence.wav  -filter_complex " +
                    "[1]adelay=$delay|$delay[a];[0][a]amix=inputs=2:duration=longest $mixedPath"
        val cb = FfmpegStepAction(2, onDone)
        Log.d("app-logs", "Ffmpeg.run(\"$cmd\")")
        CoroutineScope(Job() + Dispatchers.Main).launch {
            AsyncCommandLauncher.run(cmd, cb)
        }
    }
}
