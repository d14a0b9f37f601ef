/*
 * Inserts the fallback kit layout into the main container and wires its select button to a click
 * listener.
 */
package app.ui.callbacks

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.InstrumentActivity

fun InstrumentFallbackKitLoader(activity: InstrumentActivity) {
    val rootLayout = activity.findViewById<LinearLayout>(R.id.mainContainer)
    // Inflating with a root attaches the layout and returns that root, so the button is found
    // within it.
    val fallbackView = activity.layoutInflater.inflate(R.layout.fallback_kit, rootLayout) as ViewGroup
    val selectKitFallback = fallbackView.findViewById<ImageButton>(R.id.ivSelectKitFallback)
    selectKitFallback.setOnClickListener(InstrumentClickListener(activity, 0))
}
