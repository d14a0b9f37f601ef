package app.input

import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

/**
 * Looks up InputMethodManager's hidden fields once (KeyboardDismisser keeps the result lazily).
 * When any of them is absent, every field is left out and the manager does nothing.
 */
object InputMethodManagerProvider : () -> InputMethodFields {
    override fun invoke(): InputMethodFields = try {
        val immClass = InputMethodManager::class.java
        InputMethodFields(
            accessible(immClass.getDeclaredField("mH")),
            accessible(immClass.getDeclaredField("mServedView")),
            accessible(immClass.getDeclaredField("mNextServedView"))
        )
    } catch (e: NoSuchFieldException) {
        InputMethodFields(null, null, null)
    } catch (e: SecurityException) {
        InputMethodFields(null, null, null)
    }

    private fun accessible(field: Field): Field = field.apply { isAccessible = true }
}
