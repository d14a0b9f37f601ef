/*
 * Draws a fading icon at each touch position over a RelativeLayout. Touch events record a
 * TouchPoint per pointer id, then each draw pass renders the points in turn, tints or rotates them
 * by screen position, lowers their alpha and schedules another pass 50 ms later. The icon choice,
 * tint and extra size live in companion fields shared by every instance and are reloaded from
 * shared preferences whenever a view is created.
 */
package com.belnonia.megapiano.views

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes

import com.belnonia.megapiano.BuildConfig
import com.belnonia.megapiano.R

import androidx.core.content.ContextCompat

import keyboard.TouchPoint

import touchpoint.isAnimated
import touchpoint.usesExtraSize

class MultitouchView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

	/**
	 * Keys are pointer ids, but onDraw reads it by loop index.
	 */
	private val touchPoints = LinkedHashMap<Int, TouchPoint?>()
	private val paint = Paint()

	init {
		// The touch point chosen in the settings, as they saved it.
		val preferences = getContext().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
		// Each new view overwrites the shared companion values; the current values serve only as
		// fallbacks.
		selectedIndex = preferences.getInt("touch_point_image", selectedIndex)
		color = preferences.getString("touch_point_color", color) ?: color
		extraSize = preferences.getInt("touch_point_size", extraSize)
	}

	companion object {

		@JvmField var selectedIndex = 0
		@JvmField var color = "FFFFFF"
		@JvmField var extraSize = 25

		/**
		 * Insertion order defines what selectedIndex means. "None" is always index 0, the three
		 * drumstick entries exist only for this application id, and the remaining icons follow, so
		 * the same index can pick different icons in different builds.
		 */
		@DrawableRes
		@JvmField val touchPointIcons = linkedMapOf(

			R.string.touch_point_type_none to R.drawable.touch_point_none

		)
			.apply {

				if (BuildConfig.APPLICATION_ID == "com.belnonia.megapiano") {

					putAll(
						mapOf(

							R.string.touch_point_type_drumsticks_2 to R.drawable.drumsticks2,
							R.string.touch_point_type_drumsticks to R.drawable.drumsticks,
							R.string.touch_point_type_drumsticks_3 to R.drawable.drumsticks3

						)
					)

				}

			}
			.apply {

				putAll(
					mapOf(
						R.string.touch_point_type_circle to R.drawable.ic_touch_circle,
						R.string.touch_point_type_music_note to R.drawable.ic_baseline_music_note_24,
						R.string.touch_point_type_star to R.drawable.ic_baseline_star_24_white,
						R.string.touch_point_type_square to R.drawable.ic_baseline_stop_24_white,
						R.string.touch_point_type_cross to R.drawable.ic_baseline_add_24,
						R.string.touch_point_type_smile to R.drawable.ic_baseline_sentiment_satisfied_alt_24,
						R.string.touch_point_type_thumbs_up to R.drawable.ic_baseline_thumb_up_24_white,
						R.string.touch_point_type_volume to R.drawable.ic_baseline_volume_up_24_white,
						R.string.touch_point_type_warning to R.drawable.ic_baseline_warning_24_white
					).toMutableMap()
				)

			}

	}


	override fun onDraw(canvas: Canvas) {

		super.onDraw(canvas)

		for (index in 0 until touchPoints.size) {

			val touchPoint = touchPoints[index]
			val point = touchPoint?.position

			// Stops the whole pass at the first missing point or one lying on either screen edge,
			// so later points are not drawn.
			if (point == null || point.x == 0F || point.y == 0F) {

				break

			} else if (touchPoint!!.alpha > 0) {

				// An index outside the list gives resource id 0.
				@DrawableRes val icon = touchPointIcons.values.toIntArray().let { drawables ->

					if (selectedIndex in 0..drawables.lastIndex) drawables[selectedIndex] else null

				} ?: 0

				// When usesExtraSize is true, extraSize pixels are added to both the width and the
				// height, e.g. 24 + 25 = 49.
				val diff = if (selectedIndex.usesExtraSize) extraSize else 0

				val bitmap = ContextCompat.getDrawable(context, icon)?.let { drawable ->

					val width = drawable.intrinsicWidth
					val height = drawable.intrinsicHeight

					// Bitmap drawables are rescaled to their intrinsic size. Any other drawable is
					// rendered onto a new ARGB canvas, and its bounds are restored afterwards.
					val b = when (drawable) {

						is BitmapDrawable -> {

							if (drawable.bitmap == null) {

								throw IllegalArgumentException("bitmap is null")

							} else if (width != drawable.bitmap.width || height != drawable.bitmap.height) {

								Bitmap.createScaledBitmap(
									drawable.bitmap,
									width,
									height,
									true
								)

							} else {

								drawable.bitmap

							}

						}

						else -> {

							val left = drawable.bounds.left
							val top = drawable.bounds.top
							val right = drawable.bounds.right
							val bottom = drawable.bounds.bottom
							val bitmapDrawable = Bitmap.createBitmap(
								width,
								height,
								Bitmap.Config.ARGB_8888
							)

							drawable.setBounds(0, 0, width, height)
							drawable.draw(Canvas(bitmapDrawable))
							drawable.setBounds(left, top, right, bottom)

							bitmapDrawable

						}

					}

					Bitmap.createScaledBitmap(b, b.width + diff, b.height + diff, false)

				}!!

				val x = point.x
				val y = point.y

				val metrics = DisplayMetrics()
				(context as Activity).windowManager.defaultDisplay.getMetrics(metrics)

				val screenWidth = metrics.widthPixels
				val screenHeight = metrics.heightPixels

				// touch position in percent of the screen size
				val xScreen = (x * 100.0f) / screenWidth
				val yScreen = (y * 100.0f) / screenHeight

				// Animated icons are skipped in two zones at the bottom third of the screen,
				// between 20–40% and 66–86% of the width.
				if (selectedIndex.isAnimated && (

							(xScreen > (50 - 30) && xScreen < (50 - 10) && yScreen > 67 && yScreen < 100) ||
									(xScreen > (50 + 16) && xScreen < (50 + 36) && yScreen > 67 && yScreen < 100)

							)
				) {

					// NOTE: do nothing

				} else {

					// Near the centre (40–65%), the tilt is doubled and reversed, e.g. x = 45%
					// gives 10°. Elsewhere it is the offset from the middle, e.g. 80% gives 30°.
					// The rotation is applied about the origin before the move, so the icon turns
					// around its top-left corner at the touch point.
					val rotatePosition =
						if (xScreen > (50.0f - 10) && xScreen < (50.0f + 15)) (xScreen - 50) * -2 else xScreen - 50

					val matrix = Matrix()
					matrix.postRotate(rotatePosition)
					matrix.postTranslate(x, y)

					if (!selectedIndex.isAnimated) {

						// SRC_IN paints the chosen hex colour over the opaque pixels of plain
						// icons, while animated icons keep their own colours.
						paint.colorFilter =

							PorterDuffColorFilter(Color.parseColor("#$color"), PorterDuff.Mode.SRC_IN)

					} else {

						paint.colorFilter = null

					}

					// Each point is drawn with its own alpha.
					paint.alpha = touchPoint.alpha
					canvas.drawBitmap(bitmap, matrix, paint)

				}

				val drawableAlpha = touchPoint.alpha

				// Runs even when drawing was skipped. Starting from 255, the point shows for nine
				// frames (255, 224 … 7) and then stops redrawing.
				touchPoint.alpha = drawableAlpha - 31
				postInvalidateDelayed(50)

			}

		}

	}


	override fun onTouchEvent(event: MotionEvent): Boolean {

		val index = event.actionIndex
		val id = event.getPointerId(index)
		val p = PointF()
		p.x = event.getX(index)
		p.y = event.getY(index)

		val t = TouchPoint(p)

		// A new touch with the same pointer id replaces the earlier point and restarts its fade.
		touchPoints[id] = t

		invalidate()

		// Returning false does not claim the gesture.
		return false

	}

}
