/*
 * Groups several unrelated one-argument lambdas, chosen by caseId. Case 0 builds an ffmpeg input
 * argument. Case 1 shows the fragment's loading indicator and starts LoopCopyCoroutine on the IO
 * dispatcher. Case 2 formats a collection element. Case 3 invokes the captured function. Any other
 * case tries to rebuild a throwable with the captured constructor.
 */
package recording.ffmpeg

import app.caldatix.LoopCopyCoroutine
import app.caldatix.SongsLoopsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.SoundLoop

class MultiLambda(
    val caseId: Int,
    val captured: Any?
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? =
        when (caseId) {
            0 -> {
                // A null captured becomes the text "null" in the ffmpeg argument, e.g. " -i null -c
                // copy ".
                val action = p as String
                " -i " + (captured as String?) + " " + action + " "
            }
            1 -> {
                val loop = p as SoundLoop
                val fragment = captured as SongsLoopsFragment
                // This runs on the calling thread before the work moves to the IO dispatcher.
                fragment.setLoadingVisible(true)
                CoroutineScope(Dispatchers.IO).launch {
                    LoopCopyCoroutine(loop, fragment)
                }
                Unit
            }
            // An element that is the collection itself prints a placeholder instead of calling its
            // own toString, which would otherwise recurse without end.
            2 -> if (p === captured) "(this Collection)" else p.toString()
            3 -> (captured as () -> Any?).invoke()
            else -> {
                val exception = p as Throwable
                val constructor = captured as (Throwable) -> Throwable
                // Keeps the rebuilt exception only if it carries the original message
                runCatching {
                    val created = constructor.invoke(exception)
                    // The rebuilt exception is also kept when its message equals the original's
                    // toString. For example, IOException("x") has message "x" and toString
                    // "java.io.IOException: x", and a copy whose message is either one is kept. A
                    // constructor that throws yields null.
                    if (exception.message != created.message &&
                        created.message != exception.toString()
                    ) null else created
                }.getOrNull()
            }
        }
}
