/*
 * Runs the piano screen. It sets up the key sound engine and wires the buttons to numbered
 * InstrumentClickListener actions. It loads a kit by pointing audioDirectory at the kit's folder
 * and running suspendSetup again, which shows the keyboard only when that folder has files. Songs
 * picked on other screens come back through onActivityResult and play on one MediaPlayer that
 * stopSong resets. A take runs FileHelper from startRecording to stopRecording. A song playing
 * when the take starts is copied, and its position, its duration and the take length decide how
 * often BackgroundMixAction repeats it under the recording.
 */
package com.belnonia.megapiano.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.instrument.InstrumentCallback
import app.ui.callbacks.InstrumentClickListener
import app.ui.callbacks.MultiActionClickListener
import app.ui.callbacks.PianoKeyboardAttachCoroutine
import app.ui.callbacks.PlaySongCompletionListener
import app.ui.callbacks.PlaySongErrorListener
import app.ui.callbacks.PlaySongPreparedListener
import app.ui.callbacks.SeekBarStepListener
import app.ui.callbacks.StartLifecycleBlock
import audio.FileHelper
import com.belnonia.megapiano.R
import com.belnonia.megapiano.other.InstrumentPlayer
import com.belnonia.megapiano.views.MiniMapScrollView
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import keyboard.PianoKeyListener
import keyboard.PianoKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PianoKey
import models.Kit
import playback.PlaybackProgressUpdater
import recording.RecordingTimer
import recording.ffmpeg.BackgroundMixAction
import sound.SoundNames
import storage.KitStorage
import java.io.File

/**
 * The piano screen: the keyboard of the current kit, the songs played along with it, and takes
 * recorded into filesDir/recordings.
 */
class InstrumentActivity : AppCompatActivity() {

    lateinit var mediaPlayer: MediaPlayer
    lateinit var pianoKeyboard: PianoKeyboard
    lateinit var consentInformation: ConsentInformation

    /** A song is playing on mediaPlayer (also while paused from the song bar); the songs button then stops it. */
    @JvmField
    var isPlaying = false

    @JvmField
    var isPaused = false

    /**
     * Set by startRecording. updateControls reads it to pick the toggle's icon and action, and
     * onDestroy reads it to end a running take.
     */
    @JvmField
    var recording = false

    /**
     * A main-thread handler; stopProgressUpdates removes progressUpdater from this handler.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var progressUpdater: PlaybackProgressUpdater? = null

    @JvmField
    var currentKit: Kit? = null

    /** The current kit's folder of key sounds. */
    @JvmField
    var audioDirectory: File? = null

    /** The audio engine: loads (and so validates) the kit's sounds and plays the notes. */
    @JvmField
    val audioValidator = InstrumentPlayer()

    /**
     * One recorder serves the activity's whole life, and each take gets its own folder from start.
     */
    private lateinit var recorder: FileHelper
    /**
     * The song last passed to playSong, which is copied again when a take starts while it plays.
     */
    private var songUri: Uri? = null
    /**
     * Whether that song loops; only a looping background gets more than one repeat in the mix.
     */
    private var songLooping = false
    private var songStartedAt = 0L

    /** The song that played while the current take began, copied for the mix; null without one. */
    private var takeBackground: File? = null
    /**
     * The song's position and duration in ms at the take's start, used for the loop count and the
     * mix offset.
     */
    private var takeSongPosition = 0
    private var takeSongDuration = 0
    /**
     * Taken from elapsedRealtime, so the take length is unaffected by wall-clock changes.
     */
    private var takeStartedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instrument)

        mediaPlayer = MediaPlayer()
        recorder = FileHelper(this)
        pianoKeyboard = PianoKeyboard(this, filesDir)
        // Key presses go straight to the audio engine through KeyListener.
        pianoKeyboard.setPianoKeyListener(KeyListener(audioValidator))

        // The kit button and the kit name share action 6, the same action that autoOpenCaldaTix
        // triggers.
        findViewById<ImageButton>(R.id.ibSelectKit).setOnClickListener(InstrumentClickListener(this, 6))
        findViewById<TextView>(R.id.currentKitName).setOnClickListener(InstrumentClickListener(this, 6))
        findViewById<ImageButton>(R.id.ibSettings).setOnClickListener(InstrumentClickListener(this, 1))
        findViewById<ImageButton>(R.id.ibMenu).setOnClickListener(InstrumentClickListener(this, 2))
        findViewById<ImageButton>(R.id.ibKeyWidthPlus).setOnClickListener(InstrumentClickListener(this, 3))
        findViewById<ImageButton>(R.id.ibKeyWidthMinus).setOnClickListener(InstrumentClickListener(this, 4))
        findViewById<ImageButton>(R.id.ibCloseSettings).setOnClickListener(InstrumentClickListener(this, 5))
        findViewById<ImageButton>(R.id.ibPremium).setOnClickListener(InstrumentClickListener(this, 8))
        findViewById<ImageButton>(R.id.ibPremiumSettings).setOnClickListener(InstrumentClickListener(this, 9))
        findViewById<ImageButton>(R.id.ibSongs).setOnClickListener(InstrumentClickListener(this, 10))
        findViewById<ImageButton>(R.id.ibSongForward).setOnClickListener(InstrumentClickListener(this, 11))
        findViewById<ImageButton>(R.id.ibSongRewind).setOnClickListener(InstrumentClickListener(this, 12))
        val playPause = findViewById<ImageButton>(R.id.ibPlayPause)
        playPause.setOnClickListener(MultiActionClickListener(this, 0, playPause))
        val miniMap = findViewById<SeekBar>(R.id.miniMap)
        findViewById<ImageButton>(R.id.ibMiniMapLeft).setOnClickListener(SeekBarStepListener(miniMap, 1))
        findViewById<ImageButton>(R.id.ibMiniMapRight).setOnClickListener(SeekBarStepListener(miniMap, 0))
        RecordingTimer.display = findViewById(R.id.recordingTime)
        updateControls()
        updatePlaybackUi()

        // The audio stream is set up and started once here, before any kit's sounds are loaded,
        // and it is torn down in onDestroy.
        audioValidator.setupAudioStream()
        audioValidator.startAudioStream()

        // consent first; ads follow when it allows them
        InstrumentCallback(1, this).invoke(null, null)

        setLoadingVisible(true)
        CoroutineScope(Job() + Dispatchers.Main).launch { suspendSetup(this@InstrumentActivity) }

        // Extras from the launching intent run the same actions as the buttons, with a null view;
        // the kit action takes precedence when both extras are set.
        if (intent.getBooleanExtra("autoOpenCaldaTix", false)) {
            InstrumentClickListener(this, 6).onClick(null)
        } else if (intent.getBooleanExtra("autoOpenLoopsScreen", false)) {
            InstrumentClickListener(this, 10).onClick(null)
        }
    }

    override fun onDestroy() {
        // Removes the timer's pending tick and marks it stopped, so it does not keep updating a
        // destroyed screen's label.
        RecordingTimer.handler.removeCallbacks(RecordingTimer.INSTANCE)
        RecordingTimer.running = false
        // A running take is ended here so that record.wav gets its final header sizes.
        if (recording) recorder.stop()
        stopProgressUpdates()
        mediaPlayer.release()
        audioValidator.teardownAudioStream()
        audioValidator.unloadWavAssets()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            100 -> {
                // A result without a selectedKit extra leaves the current kit as it is.
                val kit = data.getSerializableExtra("selectedKit") as Kit? ?: return
                loadKit(kit)
            }
            200 -> {
                val type = data.getStringExtra("songFileType")
                val uri = data.getStringExtra("musicURI")?.let { Uri.parse(it) }
                Log.d("belnonia-logs", "song result $type $uri")
                // Music and recordings play once, while loops repeat; a missing musicURI plays
                // nothing.
                when (type) {
                    "songFileTypeMusic", "songFileTypeRecording" -> if (uri != null) playSong(uri, false)
                    "songFileTypeLoop" -> if (uri != null) playSong(uri, true)
                    // the metronome fragment keeps ticking on its own; nothing plays here
                    else -> {}
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty result, as after an interrupted request, as a denial. A
        // grant starts the take that the request was made for.
        if (requestCode == RECORD_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startRecording()
        }
    }

    /** Makes kit the current one and runs the setup again with its sounds. */
    private fun loadKit(kit: Kit) {
        currentKit = kit
        audioDirectory = KitStorage.kitDirectory(kit, this)
        // The old kit's sounds are unloaded before the setup runs again.
        audioValidator.unloadWavAssets()
        findViewById<View>(R.id.fallbackKit)?.let { findViewById<LinearLayout>(R.id.mainContainer).removeView(it) }
        setLoadingVisible(true)
        CoroutineScope(Job() + Dispatchers.Main).launch { suspendSetup(this@InstrumentActivity) }
    }

    /** A usable kit is loaded: the keyboard and its mini map are shown, else the kit picker. */
    fun shouldShowMiniMap(): Boolean = audioDirectory?.list()?.isNotEmpty() == true

    fun setLoadingVisible(visible: Boolean) {
        findViewById<View>(R.id.loadingView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun toggleSettingsPanel() {
        val panel = findViewById<View>(R.id.settingsPanel)
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Starts the Mobile Ads SDK; consent allows ads at this point. */
    fun initializeAds() {
        MobileAds.initialize(this) { Log.d("belnonia-logs", "Mobile Ads initialized") }
    }

    private fun playSong(uri: Uri, looping: Boolean) {
        // Resetting first returns the player to its idle state, the only state in which
        // MediaPlayer accepts setDataSource.
        stopSong()
        songUri = uri
        songLooping = looping
        val songsButton = findViewById<ImageButton>(R.id.ibSongs)
        mediaPlayer.setDataSource(this, uri)
        mediaPlayer.isLooping = looping
        // the menu's music volume, 0-100 (VolumeSeekListener); 50 as PreferencesFragment shows it
        val volume = getSharedPreferences("global_preferences_key", MODE_PRIVATE).getInt("media_volume_key", 50) / 100f
        // The stored 0–100 value becomes a 0.0–1.0 gain, so the default of 50 plays at 0.5 on both
        // channels.
        mediaPlayer.setVolume(volume, volume)
        mediaPlayer.setOnPreparedListener(PlaySongPreparedListener(songsButton, this, findViewById(R.id.songProgressContainer)))
        mediaPlayer.setOnCompletionListener(PlaySongCompletionListener(this, songsButton))
        mediaPlayer.setOnErrorListener(PlaySongErrorListener(this))
        songStartedAt = SystemClock.elapsedRealtime()
        // Preparation is asynchronous, and what follows it is left to PlaySongPreparedListener.
        mediaPlayer.prepareAsync()
    }

    fun stopSong() {
        stopProgressUpdates()
        mediaPlayer.reset()
        isPlaying = false
        isPaused = false
        findViewById<ImageButton>(R.id.ibSongs).setImageResource(R.drawable.ic_baseline_play_arrow_24)
        updatePlaybackUi()
    }

    fun stopProgressUpdates() {
        progressUpdater?.let { handler.removeCallbacks(it) }
        progressUpdater = null
    }

    /** The song bar shows while a song plays. */
    fun updatePlaybackUi() {
        findViewById<View>(R.id.songProgressContainer).visibility = if (isPlaying) View.VISIBLE else View.GONE
        // The play-pause button is always reset to the pause icon here, whatever the state.
        findViewById<ImageButton>(R.id.ibPlayPause).setImageResource(R.drawable.baseline_pause_24)
    }

    /** The record toggle starts a take, or stops the running one (InstrumentClickListener 7). */
    fun updateControls() {
        val toggle = findViewById<ImageButton>(R.id.ibRecordOnlyToggle)
        if (recording) {
            toggle.setImageResource(R.drawable.ic_baseline_stop_24)
            toggle.setOnClickListener(InstrumentClickListener(this, 7))
        } else {
            toggle.setImageResource(R.drawable.ic_baseline_fiber_manual_record_24)
            // The listener is replaced on every call, so the toggle always matches recording.
            toggle.setOnClickListener { startRecording() }
        }
        findViewById<View>(R.id.recordingTime).visibility = if (recording) View.VISIBLE else View.GONE
    }

    /** Starts a take; a song playing now becomes its background for the mix. */
    private fun startRecording() {
        // Without the microphone permission, the take waits for onRequestPermissionsResult, which
        // calls this method again on a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_REQUEST)
            return
        }
        // The background data is reset for each take, so an earlier take's song never leaks into
        // this mix.
        takeBackground = null
        takeSongPosition = 0
        if (isPlaying) {
            // Read before recorder.start, so the position is where the song stood when the take
            // began.
            takeSongPosition = mediaPlayer.currentPosition
            takeSongDuration = mediaPlayer.duration
            takeBackground = songUri?.let { copyBackground(it) }
        }
        recorder.start()
        takeStartedAt = SystemClock.elapsedRealtime()
        recording = true
        RecordingTimer.start()
        updateControls()
    }

    /** Copies the song to recordings/bg-music-recording-<epoch ms>, replacing an older copy. */
    private fun copyBackground(uri: Uri): File? {
        val recordings = File(filesDir, "recordings")
        recordings.mkdirs()
        // Older copies are deleted, leaving at most one background file in recordings.
        recordings.listFiles()?.filter { it.name.startsWith("bg-music-recording-") }?.forEach { it.delete() }
        // The extension follows the last dot of the URI's last segment when it has one to four
        // characters, and is mp3 otherwise. For example, song.flac keeps flac, while a segment
        // with no dot gets mp3.
        val extension = uri.lastPathSegment?.substringAfterLast('.', "")?.takeIf { it.length in 1..4 } ?: "mp3"
        val target = File(recordings, "bg-music-recording-${System.currentTimeMillis()}.$extension")
        return try {
            contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
            target
        } catch (e: Exception) {
            Log.e("belnonia-logs", "background song not copied", e)
            null
        }
    }

    /** Ends the take: record.wav is complete; with a background song, record-mixed.wav follows. */
    fun stopRecording() {
        // Returns early when no take runs, since FileHelper.stop then returns null.
        val directory = recorder.stop() ?: return
        // The take length in ms. For example, a looping 60000 ms song at 30000 ms with a 100000 ms
        // take gives (30000 + 100000) / 60000 + 1 = 3 repeats below.
        val takeMillis = (SystemClock.elapsedRealtime() - takeStartedAt).toInt()
        // Checks the file itself, so a background whose copy produced no file counts as none.
        val hasBackground = takeBackground?.exists() == true
        // enough repeats of the background to cover the take from where the song stood
        recorder.loopCount = if (hasBackground && songLooping && takeSongDuration > 0)
            (takeSongPosition + takeMillis) / takeSongDuration + 1 else 1
        val dialog = ProgressDialog(this)
        dialog.setMessage(getString(R.string.loading))
        dialog.setCancelable(false)
        if (hasBackground) dialog.show()
        // the take is padded with the song time that passed before it began
        BackgroundMixAction(hasBackground, recorder, directory, this, 0, takeSongPosition, 0, dialog).invoke()
    }

    /** Plays each key's note on the engine: C of group 1 is MIDI note 24, one semitone a key. */
    private class KeyListener(private val engine: InstrumentPlayer) : PianoKeyListener {
        override fun onKeyDown(key: PianoKey) {
            // Each key down triggers its note once, and onKeyUp sends nothing to the engine.
            engine.trigger(noteOf(key))
        }

        override fun onKeyUp(key: PianoKey) {
        }
    }

    companion object {
        private const val RECORD_REQUEST = 300
        private const val FIRST_NOTE = 24

        /**
         * The note is the octave times the number of names, plus the tag's index in names. With
         * octave 2 and the third name, it is 24 + 2 × size + 2. A tag missing from names gives
         * index -1, one below the octave's first note.
         */
        @JvmStatic
        fun noteOf(key: PianoKey): Int = FIRST_NOTE + key.octave * SoundNames.names.size + SoundNames.names.indexOf(key.tag)

        /** Puts the keyboard on the screen (with a usable kit) and runs the kit setup. */
        @JvmStatic
        suspend fun suspendSetup(activity: InstrumentActivity) {
            // shouldShowMiniMap decides whether both the keyboard area and the mini map are shown.
            val usable = activity.shouldShowMiniMap()
            val container = activity.findViewById<MiniMapScrollView>(R.id.keyboardScrollView)
            activity.findViewById<View>(R.id.keyboardArea).visibility = if (usable) View.VISIBLE else View.GONE
            activity.findViewById<View>(R.id.miniMapContainer).visibility = if (usable) View.VISIBLE else View.GONE
            if (usable) {
                // PianoKeyboardAttachCoroutine is cast to a suspend block so that withContext can
                // run it on the main thread.
                @Suppress("UNCHECKED_CAST")
                val attach = PianoKeyboardAttachCoroutine(container, activity, null) as suspend CoroutineScope.() -> Unit
                withContext(Dispatchers.Main, attach)
            }
            // StartLifecycleBlock is created whether or not a usable kit was found.
            StartLifecycleBlock(activity)
        }
    }
}
