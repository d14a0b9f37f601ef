/*
 * Handles seek bar changes in one of two modes, set by the constructor used. Kind 0 scrolls the
 * keyboard in proportion to progress and saves that progress. Kind 1 saves a touch point size,
 * sets it on MultitouchView and resizes the preview image. Fields a kind does not use are null, so
 * each branch uses !! on its own fields.
 */
package app.ui.callbacks

import android.content.SharedPreferences
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.belnonia.megapiano.activities.InstrumentActivity
import com.belnonia.megapiano.views.MiniMapScrollView
import com.belnonia.megapiano.views.MultitouchView
import kotlin.jvm.internal.Ref
import touchpoint.exists

// kind 0 scrolls the keyboard from the mini map, kind 1 resizes the touch point preview
class MiniMapSeekListener private constructor(private val kind: Int, private val preferences: SharedPreferences,
                                              private val sizes: Ref.ObjectRef<LinearLayout.LayoutParams>?,
                                              private val touchPoint: ImageView?, private val activity: InstrumentActivity?,
                                              private val scrollView: MiniMapScrollView?)
    : SeekBar.OnSeekBarChangeListener {

    constructor(preferences: SharedPreferences, sizes: Ref.ObjectRef<LinearLayout.LayoutParams>, touchPoint: ImageView)
        : this(1, preferences, sizes, touchPoint, activity = null, scrollView = null)

    constructor(activity: InstrumentActivity, scrollView: MiniMapScrollView, preferences: SharedPreferences)
        : this(0, preferences, sizes = null, touchPoint = null, activity, scrollView)

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean): Unit = when (kind) {
        0 -> {
            val screenSize = scrollView!!.width
            // Maximum scroll is the child width minus the visible width. For example, a 3000 px
            // keyboard in a 1000 px view gives 2000, and progress 25 scrolls to 500.
            val maxScroll = scrollView.getChildAt(0).width - screenSize
            val scrollTo = maxScroll.toFloat() * progress.toFloat() / 100
            scrollView.smoothScrollTo(scrollTo.toInt(), 0)
            preferences
                .edit()
                .putInt("mini_map_progress", progress)
                .apply()
        }
        else -> {
            // The size is half the progress. For example, 60 gives 30 px, which is added to both
            // the drawable's intrinsic width and height.
            val newSize = progress / 2
            val editor = preferences.edit()
            editor.putInt("touch_point_size", newSize)
            editor.apply()

            MultitouchView.extraSize = newSize

            // The preview is resized only when a selected index exists, but the size is saved and
            // set on MultitouchView either way.
            if (MultitouchView.selectedIndex.exists) {
                sizes!!.element = LinearLayout.LayoutParams(touchPoint!!.drawable.intrinsicWidth + newSize,
                    touchPoint.drawable.intrinsicHeight + newSize)
                touchPoint.layoutParams = sizes.element
            } else Unit
        }
    }

    /**
     * Left empty because all the work is done in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}
