/*
 * Plays a preview of the chosen metronome sound and stores the choice as the "metronome_sound"
 * preference.
 */
package ui.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public final class SoundChoiceListener implements DialogInterface.OnClickListener {
    public final SoundPool soundPool;
    public final List soundIds;
    public final SharedPreferences preferences;

    public SoundChoiceListener(SoundPool soundPool, ArrayList soundIds, SharedPreferences preferences) {
        this.soundPool = soundPool;
        this.soundIds = soundIds;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The item position indexes soundIds, so that list must follow the dialog items' order;
        // playback is full volume, once, at normal rate.
        soundPool.play(((Number) soundIds.get(which)).intValue(), 1.0F, 1.0F, 1, 0, 1.0F);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("metronome_sound", which);
        editor.apply();
    }
}
