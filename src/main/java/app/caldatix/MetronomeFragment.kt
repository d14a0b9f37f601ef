/*
 * Builds the metronome screen and drives a metronome whose playback state lives in the shared
 * RecordingState rather than in the fragment. onCreateView inflates the layout and loads the
 * accent and normal click sounds into a one-stream SoundPool stored in RecordingState. It also
 * sets the default 90 BPM interval and wires the BPM picker, start card, drum button, tap-tempo
 * button and four time-signature cards to listeners. setMetronomePlaying starts or stops the
 * ticking by posting or removing RecordingState.INSTANCE on its handler, and onPause stops it
 * unless keepMetronome is set. Views and context are lateinit, so methods that touch them need
 * onCreateView to have run first.
 */
package app.caldatix

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belnonia.megapiano.R
import effects.ViewEffects
import recording.ffmpeg.RecordingState

class MetronomeFragment: Fragment() {

    /**
     * These tap timestamps belong to the class, not to an instance, so every instance shares them,
     * and onCreateView resets both to 0.
     */
    companion object {
        var tapStartTime: Long = 0
        var tapLastTime: Long = 0
    }

    /**
     * Shadows Fragment's own context and is assigned from the inflated view in onCreateView;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    lateinit var startMetronomeCard: CardView
    lateinit var playDrumButton: Button
    lateinit var startMetronomeIcon: ImageView
    lateinit var bpmPicker: NumberPicker
    lateinit var tapTempoButton: Button
    lateinit var timeSignatureCard1: CardView
    lateinit var timeSignatureCard2: CardView
    lateinit var timeSignatureCard3: CardView
    lateinit var timeSignatureCard4: CardView
    /**
     * When true, onPause leaves the ticking running.
     */
    @JvmField var keepMetronome = false

    fun setMetronomePlaying(play: Boolean) {
        val icon =
                if (play) {
                    // The metronome state object is itself the runnable that ticks the beat
                    RecordingState.handler.post(RecordingState.INSTANCE)
                    RecordingState.metronomeRunning = true
                    // Starts the beat counter at beatsPerBar rather than 0; selectTimeSignature
                    // resets it to 0 instead.
                    RecordingState.beatIndex = RecordingState.beatsPerBar
                    playDrumButton.isEnabled = true

                    R.drawable.ic_baseline_stop_24_white
                } else {
                    RecordingState.handler.removeCallbacks(RecordingState.INSTANCE)
                    RecordingState.metronomeRunning = false
                    playDrumButton.isEnabled = false

                    R.drawable.ic_baseline_play_arrow_24_white
                }

        startMetronomeIcon.setImageResource(icon)
    }

    override fun onPause() {
        // Stopping here uses the same two steps as the stop branch of setMetronomePlaying, but
        // leaves the button and icon untouched.
        if (!keepMetronome) {
            RecordingState.handler.removeCallbacks(RecordingState.INSTANCE)
            RecordingState.metronomeRunning = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // view is null when no view has been created, and then the lock icon is skipped.
        view?.let {
            val lockOptionMetronome = it.findViewById<ImageView>(R.id.lockOptionMetronome)
            ViewEffects.applyTouchScale(lockOptionMetronome, 0.92f)
            // The premium flag is read again on every resume, so a change made while away shows up
            // on return.
            if (context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                            .getBoolean("premium_user", false)) {
                lockOptionMetronome.visibility = View.GONE
            } else {
                lockOptionMetronome.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.songs_metronome, container, false)
        // Replaces whatever params inflation produced so the layout fills its parent in both
        // directions.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        context = view.context
        startMetronomeCard = view.findViewById(R.id.startMetronome)
        playDrumButton = view.findViewById(R.id.playDrumWithMetronome)
        startMetronomeIcon = view.findViewById(R.id.startMetronomeIcon)
        tapTempoButton = view.findViewById(R.id.tapTempoButton)

        val global_settings =
                context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)

        val chosenSound =
                global_settings.getInt("metronome_sound", 0)

        // The values are taken by position, and the stored preference picks one entry; the default
        // 0 takes the first.
        val sounds = RecordingState.sounds.values as Collection<Array<Int>>

        val chosenSounds: Array<Int> = sounds.toTypedArray()[chosenSound]
        // Each entry is a pair of raw sound resources: index 1 (head) plays on accented beats, index
        // 0 (normal) on the rest.
        val accentSound = chosenSounds[1]
        val nonAccentSound = chosenSounds[0]

        // With one stream, at most one click sounds at a time.
        RecordingState.soundPool = SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(
                        AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                )
                .build()

        // The returned sound IDs are what later playback refers to; SoundPool loads
        // asynchronously, so a play before loading finishes stays silent.
        RecordingState.headSoundId =
                RecordingState.soundPool!!.load(context, accentSound, 1)
        RecordingState.normalSoundId =
                RecordingState.soundPool!!.load(context, nonAccentSound, 1)

        RecordingState.metronomeRunning = false
        // Integer division: 60000 / 90 gives 666 ms per beat, which matches the picker's starting
        // value of 90.
        RecordingState.intervalMillis = 60000L / 90

        bpmPicker = view.findViewById(R.id.bpmPicker)
        bpmPicker.minValue = 10
        bpmPicker.maxValue = 800
        bpmPicker.value = 90
        // Scrolling stops at 10 and 800 instead of wrapping from one end to the other.
        bpmPicker.wrapSelectorWheel = false
        bpmPicker.setOnValueChangedListener(BpmChangeListener())

        // Must come after playDrumButton and startMetronomeIcon are found, since it disables the
        // one and sets the play icon on the other.
        setMetronomePlaying(false)

        startMetronomeCard.setOnClickListener(
                MetronomeClickListener(
                        this,
                        4
                )
        )
        playDrumButton.setOnClickListener(
                MetronomeClickListener(
                        this,
                        5
                )
        )

        tapLastTime = 0L
        tapStartTime = 0L

        tapTempoButton.setOnTouchListener(
                TapTempoListener(
                        1,
                        this
                )
        )

        timeSignatureCard1 = view.findViewById(R.id.cvTimeSignature1)
        timeSignatureCard2 = view.findViewById(R.id.cvTimeSignature2)
        timeSignatureCard3 = view.findViewById(R.id.cvTimeSignature3)
        timeSignatureCard4 = view.findViewById(R.id.cvTimeSignature4)

        timeSignatureCard1.setOnClickListener(MetronomeClickListener(this, 0))
        timeSignatureCard2.setOnClickListener(MetronomeClickListener(this, 1))
        timeSignatureCard3.setOnClickListener(MetronomeClickListener(this, 2))
        timeSignatureCard4.setOnClickListener(MetronomeClickListener(this, 3))

        return view
    }

    /**
     * Resets all four cards to the primary colour, so calling it before selectTimeSignature leaves
     * only the chosen card accented.
     */
    fun tintTimeSignatureCards() {
        val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)

        timeSignatureCard1.background.setTint(colorPrimary)
        timeSignatureCard2.background.setTint(colorPrimary)
        timeSignatureCard3.background.setTint(colorPrimary)
        timeSignatureCard4.background.setTint(colorPrimary)
    }

    /**
     * view must be a CardView or the cast throws. Resetting beatIndex to 0 restarts counting at
     * the start of the new bar length.
     */
    fun selectTimeSignature(view: View, timeSignature: Int) {
        RecordingState.beatsPerBar = timeSignature
        RecordingState.beatIndex = 0

        val accentColor = ContextCompat.getColor(context, R.color.colorAccent)
        (view as CardView)
                .background
                .setTint(accentColor)
    }
}
