package keyboard

import android.graphics.PointF

/**
 * One finger position drawn by MultitouchView; alpha fades it out frame by frame.
 */
class TouchPoint(val position: PointF) {
    var alpha: Int = 255
}
