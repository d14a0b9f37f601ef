/*
 * Handles taps on a kit row bound by KitAdapter, which sets selectedKit before any click. A tap
 * first asks PurchaseResolver for a task type, and RATE or PREMIUM opens a TaskDialogFragment and
 * stops there. Otherwise a user kit is either selected on the hosting CaldaTixActivityV2 or sent
 * to an unlock dialog, and a non-user kit with outstanding items gets an alert that lists them.
 * KitCenterState carries the one-shot free pick and the last clicked position between rows.
 */
package app.kits

import recording.ffmpeg.StoreOrPremiumAction
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.CaldaTixActivityV2
import app.ui.callbacks.KitUnlockAction
import kits.KitCenterState
import models.Kit
import tasks.PurchaseResolver
import ui.dialogs.KitDialogFragment
import ui.dialogs.TaskDialogFragment

class KitViewHolder(val adapter: KitAdapter, itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener
{
    lateinit var nameView: TextView
    var selectedKit: Kit? = null
    // lockView and lockIcon are looked up once here; KitAdapter shows or hides them according to
    // kit.isMixed.
    val lockView: FrameLayout = itemView.findViewById(R.id.kitUserTaskLock)
    val lockIcon: ImageView = itemView.findViewById(R.id.ivKitUserTaskLockIcon)

    init {
        itemView.setOnClickListener(this)
        nameView = itemView.findViewById(R.id.kitName)
    }

    override fun onClick(v: View) {
        val key = selectedKit?.key
        if (key != null) {
            // The row's context must be a FragmentActivity for the dialogs, and any other context
            // throws on this cast.
            val context = v.context as FragmentActivity
            val taskType = PurchaseResolver.resolve(context, key)
            // Only the RATE and PREMIUM results open a dialog and end the click; any other string
            // falls through to the selection below.
            val personalized = when (taskType) {
                "RATE" -> {
                    // The RATE dialog passes action code 0 and true, and the PREMIUM dialog passes
                    // code 1 and false, to the same action and dialog classes.
                    TaskDialogFragment(taskType, key, context, "${context.getString(R.string.rate_the_app_with_5_stars_on_google_play)}",
                        R.drawable.item_blocker_rate, "${context.getString(R.string.rate_with_5_stars)}",
                        R.drawable.playstore, StoreOrPremiumAction(context, 0), true
                    ).show(context.supportFragmentManager, KitDialogFragment::class.java.canonicalName)
                    true
                }
                "PREMIUM" -> {
                    TaskDialogFragment(taskType, key, context, "${context.getString(R.string.subscribe_to_the_premium_version)}",
                        R.drawable.no_ads, "${context.getString(R.string.buy_premium)}",
                        R.drawable.crown, StoreOrPremiumAction(context, 1), false
                    ).show(context.supportFragmentManager, KitDialogFragment::class.java.canonicalName)
                    true
                }
                else -> false
            }
            if (personalized)
                return
        }
        if (selectedKit!!.isUser) {
            // Selecting a user kit needs the hosting activity to be CaldaTixActivityV2, because
            // selectKit is called on it.
            val context = v.context as CaldaTixActivityV2
            val kit = selectedKit!!
            // A premium user selects any user kit directly; others need the kit key in the
            // unlocked set or the free-pick flag.
            context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).let { sp ->
                if (sp.getBoolean("premium_user", false)) {
                    // Every selection clears freePick, so one free pick covers only one kit;
                    // showing the unlock dialog leaves the flag set.
                    KitCenterState.freePick = false
                    context.selectKit(kit)
                } else {
                    val kitUnlocked = sp?.getStringSet("unlocked_kits_key", mutableSetOf())?.contains(kit.key) ?: false
                    if (kitUnlocked || KitCenterState.freePick) {
                        KitCenterState.freePick = false
                        context.selectKit(kit)
                    } else {
                        KitDialogFragment(context, KitUnlockAction(context, kit))
                            .show(context.supportFragmentManager, KitDialogFragment::class.java.canonicalName)
                    }
                }
            }

            // remember the position of the clicked kit
            KitCenterState.lastPosition = bindingAdapterPosition
        } else {
            val context = v.context
            // specifiy that the file is an audio or image file
            val items = selectedKit!!.items
            if (items != null && items.isNotEmpty()) {
                var stringBuilder = java.lang.StringBuilder()
                for (item in items) {
                    // Each item is tagged as audio if its name contains .wav and as image
                    // otherwise. Items a.wav and b.png give (audio) a.wav, then a space and two
                    // newlines, then (image) b.png in the same form, with the resource strings in
                    // place of the tags.
                    stringBuilder.append("(" + if(item.contains(".wav")) {
                        context.getString(R.string.audio)
                    } else {
                        context.getString(R.string.image)
                    } + ") " + "${item} ${"\n\n"}")
                }

                val dialog = AlertDialog.Builder(context).create()
                dialog.setTitle(context.getString(R.string.incomplete_kit))
                dialog.setMessage("${context.getString(R.string.configure_the_following_items) } ${stringBuilder}")
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", DialogActionListener(0))
                dialog.show()
                return
            }
        }
    }
}
