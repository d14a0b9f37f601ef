package model

import android.widget.ImageButton

/**
 * One key of the piano keyboard: its button, whether it is a black (sharp) key, the octave group
 * it sits in (0-based, in layout order) and the note name read from the button's tag.
 */
class PianoKey(
    val button: ImageButton,
    val isSharp: Boolean,
    val octave: Int,
    val tag: String
)
