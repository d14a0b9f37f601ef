package tasks

import android.content.Context
import com.belnonia.megapiano.R
import models.Kit

/**
 * Which task (RATE, PREMIUM) blocks a feature or kit key, read from the lists TaskDialogFragment
 * keeps: "blocked_features" and "tasks_queue". A premium user is never blocked.
 */
object PurchaseResolver {
    const val DEFAULT_BLOCKED = "TOUCH_POINTS_CONFIG,METRONOME_CONFIG,METRONOME,online_kit_6,online_kit_4"
    const val DEFAULT_TASKS = "RATE,PREMIUM"

    /** The first task of the queue when key is blocked, else "". */
    @JvmStatic
    fun resolve(context: Context, key: String): String {
        val sp = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
        if (sp.getBoolean("premium_user", false)) return ""
        val blocked = (sp.getString("blocked_features", DEFAULT_BLOCKED) ?: DEFAULT_BLOCKED).split(",")
        if (key !in blocked) return ""
        val tasks = (sp.getString("tasks_queue", DEFAULT_TASKS) ?: DEFAULT_TASKS).split(",")
        return tasks.firstOrNull { it.isNotEmpty() } ?: ""
    }

    /** Marks the kits a task blocks (isMixed) with the task's icon. */
    @JvmStatic
    fun markTasks(context: Context, kits: List<Kit>) {
        for (kit in kits) {
            val task = kit.key?.let { resolve(context, it) }
            kit.isMixed = task == "RATE" || task == "PREMIUM"
            kit.lockIconRes = if (task == "RATE") R.drawable.item_blocker_rate else R.drawable.crown
        }
    }
}
