package app.input

import androidx.activity.ComponentActivity

/**
 * An activity whose lifecycle carries a KeyboardDismisser, so on ON_DESTROY the input method
 * manager drops a served view whose window is gone.
 */
open class HostActivity : ComponentActivity() {
    init {
        lifecycle.addObserver(KeyboardDismisser(this))
    }
}
