package app.input

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

/**
 * InputMethodManager's hidden fields, read by reflection: its handler mH (the lock it holds while
 * changing the served view), mServedView and mNextServedView. A field this Android version lacks is
 * null, and the calls needing it answer null or false.
 */
class InputMethodFields(
    private val hField: Field?,
    private val servedViewField: Field?,
    private val nextServedViewField: Field?
) {
    fun getLock(imm: InputMethodManager): Any? = try {
        hField?.get(imm)
    } catch (e: IllegalAccessException) {
        null
    }

    fun getServedView(imm: InputMethodManager): View? = try {
        servedViewField?.get(imm) as View?
    } catch (e: IllegalAccessException) {
        null
    } catch (e: ClassCastException) {
        null
    }

    /** Clears mNextServedView; true when it was cleared. */
    fun reset(imm: InputMethodManager): Boolean {
        val field = nextServedViewField ?: return false
        return try {
            field.set(imm, null)
            true
        } catch (e: IllegalAccessException) {
            false
        }
    }
}
