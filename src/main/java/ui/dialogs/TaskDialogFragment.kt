/*
 * Shows a task dialog with a description, an illustration and a colored action button, each click
 * routed through DismissClickListener with index 0 or 1. completeTask runs the completion callback
 * and dismisses the dialog. When markDone is set, it also removes this feature from the
 * blocked-features list and this task from the task queue in the global preferences.
 */
package ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import animations.ScaleOnPress
import com.belnonia.megapiano.R
import recording.ffmpeg.StoreOrPremiumAction

class TaskDialogFragment constructor(@JvmField val task: String, @JvmField val feature: String, activity: FragmentActivity, @JvmField val description: String, @JvmField val imageRes: Int, @JvmField val buttonText: String, @JvmField val buttonIconRes: Int, onComplete: StoreOrPremiumAction, @JvmField val markDone: Boolean) :
    DialogFragment() {
    @JvmField
    val context: Context
    @JvmField
    val buttonColor: Int
    @JvmField
    val textColor: Int
    /**
     * Holds the StoreOrPremiumAction given to the constructor; completeTask invokes it before
     * dismissing.
     */
    @JvmField
    val onComplete: () -> Unit

    init {
        this.context = activity
        // Both colors are resource ids, resolved to actual colors only in onCreateDialog.
        this.buttonColor = R.color.white
        this.textColor = R.color.black_material
        this.onComplete = onComplete
    }

    override fun onCreateDialog(
        bundle: Bundle?
    ): Dialog {
        val inflate = layoutInflater.inflate(R.layout.user_task_dialog, null)
        val textView3 = inflate.findViewById<TextView>(R.id.taskDialogText)
        // Appends to the layout's own text: "Do this" with description "rate us" becomes "Do this,
        // rate us".
        textView3.text = textView3.text.toString() + ", " + description
        inflate.findViewById<ImageView>(R.id.taskDialogImage)
            .setImageResource(imageRes)
        val imageView = inflate.findViewById<ImageView>(R.id.ivTaskButtonIcon)
        imageView.setImageResource(buttonIconRes)
        val textView4 =
            inflate.findViewById<TextView>(R.id.tvTaskButtonText)
        textView4.text = buttonText
        val context = context
        textView4.setTextColor(ContextCompat.getColor(context, textColor))
        val cardView =
            inflate.findViewById<CardView>(R.id.cvTaskDialogActionButton)
        (cardView.getChildAt(0) as LinearLayout).setBackgroundColor(resources.getColor(buttonColor))
        ScaleOnPress.attach(cardView, 0.92f)
        cardView.setOnClickListener(DismissClickListener(this, 0))


        inflate.findViewById<CardView>(R.id.cvTaskDialogIllustration)
            .setOnClickListener(DismissClickListener(this, 1))
        val builder = AlertDialog.Builder(context)
        builder.setView(inflate)
        return builder.create()
    }

    /**
     * Runs the callback and dismisses even when markDone is false; only the preference update
     * depends on it.
     */
    fun completeTask() {
        onComplete.invoke()
        dismiss()
        if (!this.markDone) {
            return
        }
        val sharedPreferences = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
        // The default list applies when the key is missing, and the elvis repeats it in case null
        // comes back.
        val features = (
            sharedPreferences.getString(
                "blocked_features",
                "TOUCH_POINTS_CONFIG,METRONOME_CONFIG,METRONOME,online_kit_6,online_kit_4"
            ) ?: "TOUCH_POINTS_CONFIG,METRONOME_CONFIG,METRONOME,online_kit_6,online_kit_4"
        ).split(",").toMutableList()
        // remove drops only the first match; a feature that is not listed leaves the list
        // unchanged.
        features.remove(feature)
        val string2 = sharedPreferences.getString("tasks_queue", "RATE,PREMIUM") ?: "RATE,PREMIUM"
        val tasks = string2.split(",").toMutableList()
        tasks.remove(task)
        val edit = sharedPreferences.edit()
        edit.putString("blocked_features", features.joinToString(","))
        edit.putString("tasks_queue", tasks.joinToString(","))
        // Both keys are written in one edit, and apply stores them asynchronously.
        edit.apply()
    }
}
