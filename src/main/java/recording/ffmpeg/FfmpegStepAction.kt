package recording.ffmpeg

import android.app.ProgressDialog

/**
 * The end of a step of the recording mix chain: kind 1 closes the mix progress dialog, kind 2
 * runs the callback it wraps.
 */
class FfmpegStepAction(val kind: Int, val captured: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> (captured as ProgressDialog).dismiss()
            else -> {
                @Suppress("UNCHECKED_CAST")
                (captured as () -> Any?).invoke()
            }
        }
    }
}
