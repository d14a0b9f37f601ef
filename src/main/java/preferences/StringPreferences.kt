package preferences

import android.content.Context

// Strings stored in the app's global preferences.

fun getStringPreferences(context: Context, key: String): String? =
    context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getString(key, null)

/** The stored string, or "" when nothing is stored under key. */
fun getExistentStringPreferences(context: Context, key: String): String =
    getStringPreferences(context, key) ?: ""
