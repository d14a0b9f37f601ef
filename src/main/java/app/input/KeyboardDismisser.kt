/*
 * Watches a lifecycle and, only on ON_DESTROY, clears the input method manager's served view once
 * that view is no longer attached to a window, doing the check and the reset under the manager's
 * own lock.
 */
package app.input

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class KeyboardDismisser(activity: HostActivity) : LifecycleEventObserver {

    @JvmField
    val activity: Activity = activity

    companion object {
        val managerLazy = lazy(InputMethodManagerProvider)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY)
            return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val manager = managerLazy.value
        val servedView = manager.getLock(imm) ?: return
        // The served view is checked while holding the input method manager's lock
        val reset = synchronized(servedView) {
            // synchronized is inline, so each return here leaves onStateChanged itself and skips
            // the isActive read.
            val servedViewNonSynch = manager.getServedView(imm) ?: return
            if (servedViewNonSynch.isAttachedToWindow) {
                return
            }
            manager.reset(imm)
        }
        // isActive is read only after reset reports true.
        if (reset) {
            imm.isActive
        }
    }
}
