/*
 * Builds one of two dialogs, chosen by the mode its constructor sets. Built from a View, it is a
 * touch point editor with an icon list, color picker, size slider and preview. Built from an
 * activity and a KitUnlockAction, it offers watching an ad or buying premium to unlock a kit. The
 * editor reads its starting state from MultitouchView's statics and the global preferences. It
 * hands the preview, picker and seek bar to the adapter and listeners, which apply the user's
 * changes.
 */
package ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kits.DialogActionListener
import app.kits.SimpleItem
import app.kits.TouchPointAdapter
import app.ui.callbacks.KitUnlockAction
import app.ui.callbacks.MiniMapSeekListener
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.belnonia.megapiano.activities.CaldaTixActivityV2
import com.belnonia.megapiano.views.MultitouchView
import com.skydoves.colorpickerview.ColorPickerView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import helpers.FileHelper
import kotlin.jvm.internal.Ref

class KitDialogFragment : DialogFragment {
    @JvmField
    val mode: Int
    @JvmField
    val context: Context
    /**
     * Holds the View in touch-point mode, whose context supplies the item labels, and the
     * KitUnlockAction in unlock mode.
     */
    @JvmField
    val host: Any

    companion object {
        const val MODE_TOUCH_POINTS = 0
    }

    constructor(view: View) {
        mode = MODE_TOUCH_POINTS
        context = view.context
        host = view
    }

    /**
     * Sets mode 1; onCreateDialog shows the unlock dialog for any mode other than
     * MODE_TOUCH_POINTS.
     */
    constructor(v: CaldaTixActivityV2, x: KitUnlockAction) {
        mode = 1
        context = v
        host = x
    }


    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val context = this.context
        return if (this.mode == MODE_TOUCH_POINTS) {
            val inflate = layoutInflater.inflate(
                com.belnonia.megapiano.R.layout.touch_points_custom_dialog,
                null
            )
            val sharedPreferences =
                context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
            val recyclerView =
                inflate.findViewById<RecyclerView>(com.belnonia.megapiano.R.id.rvTPImages)
            val touchPointAdapter = TouchPointAdapter()

            // Adds one item per icon key, labelled with the key's string resource and showing the
            // mapped icon. The order follows the map's iteration, which also decides which icon
            // selectedIndex picks for the preview.
            for (item in MultitouchView.touchPointIcons.keys) {
                touchPointAdapter.items.add(
                    SimpleItem(
                        (host as View).context.getString(item),
                        MultitouchView.touchPointIcons[item]!!
                    )
                )
            }

            var linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Start the list at the selected touch point image, 100 px from the edge
            linearLayoutManager.scrollToPositionWithOffset(MultitouchView.selectedIndex, 100)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

            recyclerView.setHasFixedSize(true)

            recyclerView.setLayoutManager(linearLayoutManager)
            recyclerView.setAdapter(touchPointAdapter)

            val colorPickerView =
                inflate.findViewById<ColorPickerView>(com.belnonia.megapiano.R.id.colorPickerView)

            // The stored color has no leading '#', so "FF0000" becomes "#FF0000"; a malformed
            // value makes parseColor throw IllegalArgumentException.
            colorPickerView.setInitialColor(Color.parseColor("#" + MultitouchView.color))

             var preview = inflate.findViewById<ImageView>(com.belnonia.megapiano.R.id.ivTouchPointPreview)

            // Icons with a fixed appearance keep their own colors; the picker and slider are also
            // disabled for them further down.
            if (!FileHelper.hasFixedAppearance(MultitouchView.selectedIndex)) {
                preview.setColorFilter(Color.parseColor("#" + MultitouchView.color))
            }

            preview.setImageResource(MultitouchView.touchPointIcons.values.toTypedArray()[MultitouchView.selectedIndex])

            touchPointAdapter.preview = preview
            touchPointAdapter.colorPicker = colorPickerView

            // Shares the preview's layout params with MiniMapSeekListener so the slider can resize
            // them; the element stays null when the icon is not scalable.
            var ref = Ref.ObjectRef<LinearLayout.LayoutParams>()

            if (FileHelper.isScalable(MultitouchView.selectedIndex)) {
                // Grows both sides by extraSize: a 64×48 drawable with extraSize 20 gets 84×68
                // params.
                val width = preview.drawable.intrinsicWidth
                val extraSize = MultitouchView.extraSize
                val paramsWidth = width + extraSize
                val height = preview.drawable.intrinsicHeight

                val layoutParams = LinearLayout.LayoutParams(paramsWidth, height + extraSize)

                ref.element = layoutParams

                preview.layoutParams = ref.element
            }

            val sbTpSize =
                inflate.findViewById<VerticalSeekBar>(com.belnonia.megapiano.R.id.sbTouchPointSize)

            touchPointAdapter.seekBar = sbTpSize
            // The stored size is doubled for the bar, so the default 100 shows as progress 200.
            sbTpSize.progress = sharedPreferences.getInt("touch_point_size", 100) * 2
            sbTpSize.setOnSeekBarChangeListener(MiniMapSeekListener(sharedPreferences, ref, preview))
            if (FileHelper.hasFixedAppearance(MultitouchView.selectedIndex)) {
                colorPickerView.setEnabled(false)
                sbTpSize.isEnabled = false
            }
            colorPickerView.setOnTouchListener(ColorPickerTouchListener(colorPickerView, sharedPreferences, preview))

            val builder = AlertDialog.Builder(context)

            builder.setView(inflate)
                .setPositiveButton(
                    com.belnonia.megapiano.R.string.ok,
                    DialogActionListener(2)
                )
            builder.create()
        } else {
            val inflate = layoutInflater.inflate(
                com.belnonia.megapiano.R.layout.show_ad_to_unlock_kit_dialog,
                null
            )
            val button = inflate.findViewById<CardView>(com.belnonia.megapiano.R.id.btnWatchAdToUnlock)


            // Index 0 goes to the watch-ad button and index 1 to the buy-premium button, both with
            // this fragment as target.
            button.setOnClickListener(PremiumClickListener(this, 0))

            val button2 =
                inflate.findViewById<CardView>(com.belnonia.megapiano.R.id.btnBuyPremiumInsteadWatchAdToUnlock)

            button2.setOnClickListener(PremiumClickListener(this, 1))

            val builder2 = AlertDialog.Builder(context)

            builder2.setView(inflate)
            builder2.create()
        }
    }
}
