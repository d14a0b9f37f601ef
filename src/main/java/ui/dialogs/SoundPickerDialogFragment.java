/*
 * Dialog fragment built one of two ways by mode: mode 0 lists the metronome sounds from
 * RecordingState.sounds as single-choice items with playable previews, any other mode shows a
 * scrolling list of premium features.
 */
package ui.dialogs;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.kits.TextValue;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import listeners.DialogButtonListener;

import recording.ffmpeg.RecordingState;

import util.NullChecks;

import app.ui.ItemAdapter;

public final class SoundPickerDialogFragment extends DialogFragment {
    /**
     * Equals the mode value that selects the sound dialog.
     */
    public static final int SOUND_TYPE = 0;
    public final int mode;
    public final Context context;

    public SoundPickerDialogFragment(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        switch(this.mode) {
            case 0:
                // With one stream, at most one preview sounds at a time; the same pool goes to the
                // choice listener and the OK button listener.
                SoundPool soundPool = (new SoundPool.Builder()).setMaxStreams(1).setAudioAttributes((new AudioAttributes.Builder()).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();
                Map sounds = RecordingState.sounds;
                // Each map value is an Integer array whose first entry is loaded as a resource;
                // the returned sample ids are collected in map order.
                Object[] soundResources = sounds.values().toArray(new Integer[0][]);
                int soundCount = soundResources.length;
                List soundIds = new ArrayList(soundCount);
                int length = soundResources.length;

                for(int index = 0; index < length; ++index) {
                    Integer[] resources = (Integer[])soundResources[index];
                    // requireContext throws if the fragment is detached, while the builder below
                    // uses the context passed to the constructor.
                    soundIds.add(soundPool.load(this.requireContext(), resources[0], 1));
                }

                SharedPreferences preferences = context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
                // Without a stored choice, item 0 is preselected.
                int selectedSound = preferences.getInt("metronome_sound", 0);
                builder = new AlertDialog.Builder(context);
                builder.setTitle(com.belnonia.megapiano.R.string.metronome_sound);
                Set soundNames = RecordingState.sounds.keySet();
                // Names come from keySet of the same map whose values were loaded above, so item i
                // matches soundIds entry i only while both views iterate in the same order.
                Object[] names = soundNames.toArray(new String[0]);
                // The cast holds because toArray with a String[] argument returns a String array,
                // which is a CharSequence array.
                CharSequence[] items = (CharSequence[])names;
                SoundChoiceListener listener = new SoundChoiceListener(soundPool, (ArrayList)soundIds, preferences);
                builder.setSingleChoiceItems(items, selectedSound, listener);
                builder.setPositiveButton(com.belnonia.megapiano.R.string.ok, new DialogButtonListener(1, soundPool));
                AlertDialog soundDialog = builder.create();
                return (Dialog)soundDialog;
            default:
                LayoutInflater inflater = this.getLayoutInflater();
                View layout = (inflater == null ? this.getLayoutInflater() : inflater).inflate(com.belnonia.megapiano.R.layout.premium_feature_dialog, (ViewGroup)null);
                RecyclerView featureList = (RecyclerView)layout.findViewById(com.belnonia.megapiano.R.id.rvMorePremiumFeatures);
                layout.getContext();
                // Orientation 1 is vertical, not reversed.
                LinearLayoutManager layoutManager = new LinearLayoutManager(layout.getContext(), 1, false);
                featureList.setHasFixedSize(true);
                featureList.setLayoutManager(layoutManager);
                // Five fixed entries, each a string resource wrapped in TextValue, in display
                // order.
                List features = NullChecks.asList(new TextValue[]{new TextValue(this.getString(com.belnonia.megapiano.R.string.customizable_drumsticks)), new TextValue(this.getString(com.belnonia.megapiano.R.string.metronome_with_different_sound_options)), new TextValue(this.getString(com.belnonia.megapiano.R.string.chat_with_app_creator)), new TextValue(this.getString(com.belnonia.megapiano.R.string.offline_mode)), new TextValue(this.getString(com.belnonia.megapiano.R.string.all_new_premium_features))});
                featureList.setAdapter(new ItemAdapter(features, 2));
                builder = new AlertDialog.Builder(context);
                builder.setView(layout);
                AlertDialog premiumDialog = builder.create();
                return (Dialog)premiumDialog;
        }
    }
}
