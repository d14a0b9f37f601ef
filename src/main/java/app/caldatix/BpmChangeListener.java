/*
 * Turns a picker's beats-per-minute value into a beat interval in milliseconds, stored in
 * RecordingState.intervalMillis; 120 gives 60000 / 120 = 500.
 */
package app.caldatix;

import android.widget.NumberPicker;

import recording.ffmpeg.RecordingState;

public final class BpmChangeListener implements NumberPicker.OnValueChangeListener {
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        RecordingState.intervalMillis = 60000L / newVal;
    }
}
