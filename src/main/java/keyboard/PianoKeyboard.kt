/*
 * Builds a playable piano keyboard from an inflated layout. It gathers every key button into
 * PianoKey objects, labels the octave text views and sizes the keys from a saved width choice.
 * Touches on each button go to the shared handleTouch, which records which key each pointer id
 * holds in pointerKeys. It then calls pressKey and releaseKey, which keep activeKeys, the key
 * images and the listener callbacks in step. Sliding fingers are followed by hit testing their
 * screen position against all keys on every move event.
 */
package keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnonia.megapiano.R
import model.PianoKey
import sound.SoundNames
import java.io.File

class PianoKeyboard(context: Context, attributeSet: File) : LinearLayout(context, null, 0) {
    /**
     * Membership gates all effects in pressKey and releaseKey, so a key gets one onKeyDown per
     * press and one onKeyUp per release even if several fingers or events touch it.
     */
    private val activeKeys = mutableSetOf<PianoKey>() // Track pressed keys
    /**
     * Keyed by MotionEvent pointer id, which stays the same for a finger through its gesture; the
     * entry is removed on up or cancel.
     */
    private val pointerKeys = mutableMapOf<Int, PianoKey?>() // Track keys per finger
    @JvmField val widthRatios = listOf(0.06, 0.08, 0.1, 0.12, 0.14, 0.16) // Corresponding width ratios
    /**
     * Used unchecked as an index into widthRatios, so it must lie in 0..5 or updateKeyWidths
     * throws; the default 3 selects 0.12.
     */
    @JvmField var widthIndex: Int = 3 // Default ratio index

    var keys: ArrayList<PianoKey> = arrayListOf()
    private var listener: PianoKeyListener? = null

    init {
        // Load the saved widthIndex from SharedPreferences
        val sharedPreferences =
            context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
        // Whatever integer was stored is taken as is; no range check happens before
        // updateKeyWidths uses it below.
        widthIndex = sharedPreferences.getInt("key_width_index", 3)

        // Inflating with this as root attaches keys_group as child 0, which the next line casts to
        // a ViewGroup.
        inflate(context, R.layout.keys_group, this)
        val group = getChildAt(0) as ViewGroup
        val tempKeyArrayList = arrayListOf<PianoKey>()

        // Loop through octave groups (ConstraintLayouts)
        for (i in 0 until group.childCount) {
            // The zero-based index i of each ConstraintLayout is its octave; labels show i + 1
            // while PianoKey receives i.
            val child = group.getChildAt(i)
            if (child is ConstraintLayout) {
                // Loop through each button inside the ConstraintLayout
                val constraintLayout = child as ConstraintLayout
                for (j in 0 until constraintLayout.childCount) {
                    when (val button = constraintLayout.getChildAt(j)) {
                        is TextView -> {
                            //read the tag and replace {octave} with the octave number
                            val tag = button.tag
                            // For example a tag "D{octave}" in the third group (i = 2) becomes the
                            // text "D3".
                            button.text = "$tag".replace("{octave}", (i + 1).toString())
                            //check if the tag is the C label
                            if ("$tag" == "C{octave}") {
                                //change background resource to indicate C
                                button.setBackgroundResource(R.drawable.rounded_8dp_border_white_bg)
                            }
                        }

                        is ImageButton        -> {
                            // A key counts as sharp when its tag contains "sharp"; that flag later
                            // picks its image and its narrower width.
                            tempKeyArrayList.add(
                                PianoKey(
                                    button as ImageButton,
                                    "${button.tag}".contains("sharp"),
                                    i,
                                    "${button.tag}"
                                )
                            )
                        }

                        else                  -> {
                            // Any child that is neither a TextView nor an ImageButton is cast to a
                            // LinearLayout whose first child must be the key button, otherwise the
                            // cast throws.
                            val linearLayout = button as LinearLayout
                            val imageButton = linearLayout.getChildAt(0) as ImageButton
                            tempKeyArrayList.add(
                                PianoKey(
                                    imageButton,
                                    "${imageButton.tag}".contains("sharp"),
                                    i,
                                    "${imageButton.tag}"
                                )
                            )
                        }
                    }
                }
            }
        }
        // Keys stay in layout order, octave by octave, and the move hit test scans them in this
        // order, so the first match wins.
        keys = tempKeyArrayList
        for (pianoKey in keys) {
            // Returning true consumes every event, so this button keeps receiving MOVE and UP for
            // the gesture even after the finger slides onto other keys.
            pianoKey.button.setOnTouchListener { _, event ->
                handleTouch(this, pianoKey, event)
                true
            }
        }
        // Set initial key widths based on the loaded index
        updateKeyWidths()
    }

    // Method to get screen height
    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    // Method to get screen width
    private fun getScreenWidth(): Int {
        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    // Method to update key widths based on the current widthIndex
    fun updateKeyWidths() {
        val screenWidth = getScreenWidth()
        // Example: a 1080 px wide screen at index 3 gives 129 px (1080 × 0.12 = 129.6, truncated);
        // a sharp key then gets 103 px.
        val targetWidth = (screenWidth * widthRatios[widthIndex]).toInt()

        for (pianoKey in keys) {
            val layoutParams = pianoKey.button.layoutParams
            layoutParams.width = if (pianoKey.isSharp) (targetWidth * 0.8).toInt() else targetWidth
            pianoKey.button.layoutParams = layoutParams
        }
        // Re-runs layout so the changed width values take effect.
        requestLayout()
    }

    fun pressKey(pianoKey: PianoKey) {
        // add returns false when the key is already down, so a repeated press neither notifies nor
        // redraws.
        if (activeKeys.add(pianoKey)) {
            listener?.onKeyDown(pianoKey)
            val keyId = pianoKey.button
            if (pianoKey.isSharp)
                keyId.setImageResource(R.drawable.black_down)
            else
                keyId.setImageResource(R.drawable.white_down)
        }
    }

    fun releaseKey(pianoKey: PianoKey) {
        // remove returns false for a key that is not down, so releasing twice is harmless.
        if (activeKeys.remove(pianoKey)) {
            listener?.onKeyUp(pianoKey)
            val keyId = pianoKey.button
            if (pianoKey.isSharp)
                keyId.setImageResource(R.drawable.black_up)
            else
                keyId.setImageResource(R.drawable.white_up)
        }
    }

    companion object {
        /**
         * Bounds are in screen coordinates and inclusive, so a point on a shared edge goes to
         * whichever key is scanned first.
         */
        private fun isPointInside(button: ImageButton, x: Float, y: Float): Boolean {
            val location = IntArray(2)
            button.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = left + button.width
            val bottom = top + button.height

            return x >= left && x <= right && y >= top && y <= bottom
        }

        // Apply the touch handling logic to the keyboard layout
        @SuppressLint("ClickableViewAccessibility")
        fun handleTouch(pianoKeyboard: PianoKeyboard, pianoKey: PianoKey, event: MotionEvent) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_POINTER_DOWN,
                                          -> {
                    // actionIndex names the pointer that just went down, not necessarily the first
                    // one.
                    val pointerId = event.getPointerId(event.actionIndex)
                    // Skips the press when this pointer already holds this key.
                    if (pianoKeyboard.pointerKeys[pointerId] != pianoKey) {
                        pianoKeyboard.pressKey(pianoKey)
                        pianoKeyboard.pointerKeys[pointerId] = pianoKey
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_POINTER_UP,
                                          -> {
                    val pointerId = event.getPointerId(event.actionIndex)
                    // Releases whatever key the pointer holds now, which after sliding may differ
                    // from the button that received the event.
                    val key = pianoKeyboard.pointerKeys[pointerId]
                    if (key != null) {
                        pianoKeyboard.releaseKey(key)
                        pianoKeyboard.pointerKeys.remove(pointerId)
                    }
                }

                // A parent took the gesture: its pointers let go of their keys.
                MotionEvent.ACTION_CANCEL                 -> {
                    for (i in 0 until event.pointerCount) {
                        // remove hands back the held key, so only pointers that actually held one
                        // cause a release.
                        pianoKeyboard.pointerKeys.remove(event.getPointerId(i))?.let { pianoKeyboard.releaseKey(it) }
                    }
                }

                MotionEvent.ACTION_MOVE                   -> {
                    // Handle move for all pointers
                    for (i in 0 until event.pointerCount) {
                        val pointerId = event.getPointerId(i)
                        // Each finger is tested at its own screen point: rawX and rawY belong to
                        // the first pointer, so their offset from its view coordinates is added;
                        // hit testing uses screen coordinates to match getLocationOnScreen.
                        val x = event.getX(i) + event.rawX - event.x
                        var y = event.getY(i) + event.rawY - event.y

                        // Adjust Y for out-of-bounds interactions
                        if (y < 0) {
                            // A negative y wraps by the screen height; for example with height
                            // 1920 and y = -40 the point becomes 1880.
                            y = (pianoKeyboard.getScreenHeight() + y.toInt()).toFloat()
                        }

                        var newKeyId: PianoKey? = null

                        // Check black keys first (smaller, overlapping white keys)
                        for (key in pianoKeyboard.keys) {
                            if (key.isSharp && isPointInside(
                                    key.button, x, y
                                )
                            ) {
                                newKeyId = key
                                break
                            }
                        }

                        // If no black key is found, check white keys
                        if (newKeyId == null) {
                            for (key in pianoKeyboard.keys) {
                                if (!key.isSharp && isPointInside(
                                        key.button, x, y
                                    )
                                ) {
                                    newKeyId = key
                                    break
                                }
                            }
                        }

                        val oldKeyId = pianoKeyboard.pointerKeys[pointerId]

                        // When no key lies under the finger, the pointer keeps its old key, so
                        // sliding off every key does not release it.
                        if (newKeyId != null && newKeyId != oldKeyId) {
                            // Transition from old key to new key
                            oldKeyId?.let { pianoKeyboard.releaseKey(it) }
                            pianoKeyboard.pressKey(newKeyId)
                            pianoKeyboard.pointerKeys[pointerId] = newKeyId
                        }
                    }

                    // Ensure all activeKeys match pointerKeys
                    val currentPointerKeys = pianoKeyboard.pointerKeys.values.filterNotNull().toSet()
                    // Any active key that no pointer holds is released here, including keys
                    // pressed through pressKey without a pointer mapping.
                    val keysToRelease = pianoKeyboard.activeKeys.filterNot { currentPointerKeys.contains(it) }

                    for (key in keysToRelease) {
                        pianoKeyboard.releaseKey(key)
                    }
                }
            }
        }
    }

    fun getKeyFilenames(): List<String> {
        val filenames = mutableListOf<String>()
        // Produces 7 × SoundNames.names entries, octave outermost, each as "<name>_<octave>.wav"
        // with the octave from 1 to 7.
        for (x in 1..7) {
            for (name in SoundNames.names) {
                filenames.add("${name}_$x.wav")
            }
        }
        return filenames
    }

    fun setPianoKeyListener(listener: PianoKeyListener) {
        // Only one listener is kept; a new call replaces the previous one.
        this.listener = listener
    }
}
