package app.caldatix;

import android.view.MotionEvent;
import android.view.View;

import recording.ffmpeg.RecordingState;

/**
 * Tap tempo button of the metronome: each press after the first sets the BPM from the time since
 * the previous press. A pause longer than one beat at the slowest BPM (6000 ms) starts a new
 * series. Only kind 1 (MetronomeFragment) exists.
 */
public final class TapTempoListener implements View.OnTouchListener {
    public final int kind;
    public final MetronomeFragment fragment;

    public TapTempoListener(int kind, MetronomeFragment metronomeFragment) {
        this.kind = kind;
        this.fragment = metronomeFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        long now = event.getEventTime();
        long interval = now - MetronomeFragment.Companion.getTapLastTime();
        MetronomeFragment.Companion.setTapLastTime(now);
        if (MetronomeFragment.Companion.getTapStartTime() == 0L || interval > 60000L / 10) {
            MetronomeFragment.Companion.setTapStartTime(now);
            return false;
        }
        // The picker keeps the value within 10..800; the beat interval follows the shown BPM, as
        // BpmChangeListener does (setValue does not call it).
        fragment.bpmPicker.setValue((int) (60000L / Math.max(interval, 1L)));
        RecordingState.intervalMillis = 60000L / fragment.bpmPicker.getValue();
        return false;
    }
}
