/*
 * Starts a chain of ffmpeg steps that mixes a background track into the recording, with each step
 * passing the next as its completion callback. When hasBackground is true, this step writes
 * record-initial-silence.wav, which is record.wav with silence in front of it, and then continues
 * with LoopBackgroundAction. The progress dialog is wrapped in FfmpegStepAction kind 1 and passed
 * down the chain. When hasBackground is false, the dialog is dismissed at once and no command
 * runs.
 */
package recording.ffmpeg

import android.app.Activity
import android.app.ProgressDialog
import android.util.Log
import audio.FileHelper
import premium.AsyncCommandLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class BackgroundMixAction(
    val hasBackground: Boolean,
    val recorder: FileHelper,
    val outputDir: File,
    val activity: Activity,
    val startMillis: Int,
    val endMillis: Int,
    val delayMillis: Int,
    val progressDialog: ProgressDialog
) : () -> Unit {

    override fun invoke() {
        val dialog = progressDialog
        if (hasBackground) {
            Log.d("app-logs", "Call -> runFfmpegMixBackground")
            val outDir = outputDir
            val act = activity
            val dialogLambda = FfmpegStepAction(1, dialog)
            val mixer = recorder
            // The difference is taken as an Int first and divided as a float, so fractions are
            // kept. For example, start 1500 and end 4000 give 2.5 seconds of silence.
            val durationSec = (endMillis - startMillis).toFloat() / 1000f
            // Pads the recording with durationSec seconds of leading silence
            val command =
                " -f lavfi -i anullsrc=channel_layout=stereo:sample_rate=44100 -i $outDir/record.wav" +
                        " -filter_complex \"[0:a]atrim=start=0:end=$durationSec" +
                        "[s];[s][1:a]concat=n=2:v=0:a=1\" -c:a pcm_s16le $outDir/record-initial-silence.wav"
            // Runs after the silence-padded file exists; the background is looped as many times
            // as the recorder counted.
            val onDone = LoopBackgroundAction(outDir, act, dialogLambda, mixer, mixer.loopCount, delayMillis)
            Log.d("app-logs", "Ffmpeg.run(\"$command\")")
            // Each call creates a new scope with its own Job, and nothing here keeps that Job, so
            // the launch cannot be cancelled from outside.
            CoroutineScope(Job() + Dispatchers.Main).launch {
                AsyncCommandLauncher.run(command, onDone)
            }
        } else {
            dialog.dismiss()
        }
    }
}
