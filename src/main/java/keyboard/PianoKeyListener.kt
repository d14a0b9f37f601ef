package keyboard

import model.PianoKey

/**
 * Told by PianoKeyboard when a key goes down and when it comes back up.
 */
interface PianoKeyListener {
    fun onKeyDown(key: PianoKey)
    fun onKeyUp(key: PianoKey)
}
