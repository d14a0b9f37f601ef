/*
 * Sets up the instrument screen. When the mini map is shown, it links the keyboard scroll view and
 * the mini map seek bar, restores the saved position, checks the audio assets and updates the kit
 * name. Otherwise it loads the fallback kit layout. Steps inside withContext(Dispatchers.Main) run
 * on the main thread, and the rest run on the calling dispatcher.
 */
package app.ui.callbacks

import android.content.Context
import android.util.Log
import android.widget.SeekBar
import com.belnonia.megapiano.R
import com.belnonia.megapiano.activities.InstrumentActivity
import com.belnonia.megapiano.views.MiniMapScrollView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InstrumentSetupCoroutine(activity: InstrumentActivity) {
    if (activity.shouldShowMiniMap()) {
        val mScrollView = activity.findViewById<MiniMapScrollView>(R.id.keyboardScrollView)
        val miniMap = activity.findViewById<SeekBar>(R.id.miniMap)
        val sharedPreferences = activity.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
        // The default of 50 is the middle of the mini map, since progress is scaled over 0 to 100.
        // MiniMapSeekListener saves this same key.
        val progress = sharedPreferences.getInt("mini_map_progress", 50)
        mScrollView.viewTreeObserver.addOnGlobalLayoutListener(
            MiniMapScrollListener(mScrollView, miniMap, progress, activity)
        )
        miniMap.setOnSeekBarChangeListener(MiniMapSeekListener(activity, mScrollView, sharedPreferences))
        // validate audio assets
        val audioFileNames = activity.pianoKeyboard.getKeyFilenames()
        val audioDirectoryPath = activity.audioDirectory?.path.toString()
        val isAudioValid = activity.audioValidator.loadSoundAssets(audioDirectoryPath, audioFileNames)

        // A failed check is only logged, and setup goes on as usual.
        if (!isAudioValid)
            Log.e("demo-logs",
                "One or more audio assets has an incorrect format and may not play correctly")
        withContext (Dispatchers.Main) {
            (KitNameUpdateCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    } else withContext (Dispatchers.Main) {
        InstrumentFallbackKitLoader(activity)
    }
    // This runs after either branch, so the refresh happens whether or not the mini map is shown.
    withContext (Dispatchers.Main) {
        (InstrumentRefreshCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
