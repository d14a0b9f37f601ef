/*
 * Listens to the media-volume seek bar on the preferences screen. While the bar moves, its
 * progress is copied into the owner's mediaVolume. When dragging stops, that value is saved under
 * "media_volume_key" with apply. Progress and stop events are ignored for any bar other than
 * sbMediaVolume. The touch-start premium check has no id filter, so for non-premium users it opens
 * the highlight screen from any bar that uses this listener.
 */
package app.caldatix;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.belnonia.megapiano.R;
import util.NullChecks;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PreferencesFragment owner;

    public VolumeSeekListener(PreferencesFragment preferencesFragment) {
        this.owner = preferencesFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        boolean isMediaVolume;
        // A null bar or any other bar id leaves mediaVolume untouched.
        if (seekBar == null || seekBar.getId() != R.id.sbMediaVolume) {
            isMediaVolume = false;
        } else {
            isMediaVolume = true;
        }
        if (isMediaVolume) {
            // Kept on the fragment so onStopTrackingTouch can save the final value.
            this.owner.mediaVolume = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        PreferencesFragment preferencesFragment = this.owner;
        Context context = preferencesFragment.ctx;
        if (context != null) {
            if (!context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                // For non-premium users the highlight screen is opened at the start of a drag;
                // dragging itself is not blocked here.
                preferencesFragment.showHighlight(R.string.tmp_text);
                return;
            }
            return;
        }
        NullChecks.throwUninitializedPropertyAccessException("ctx");
        throw null;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SharedPreferences sharedPreferences;
        boolean isMediaVolume;
        if (seekBar == null || seekBar.getId() != R.id.sbMediaVolume) {
            isMediaVolume = false;
        } else {
            isMediaVolume = true;
        }
        if (isMediaVolume) {
            PreferencesFragment preferencesFragment = this.owner;
            Context activity = preferencesFragment.getActivity();
            // When the fragment is detached there is no activity, so the save is skipped and the
            // value is lost.
            if (activity != null) {
                sharedPreferences = activity.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = null;
            }
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("media_volume_key", preferencesFragment.mediaVolume);
                // apply queues the write asynchronously; PreferencesFragment reads the value back
                // on its next view creation, defaulting to 50.
                edit.apply();
            }
        }
    }
}
