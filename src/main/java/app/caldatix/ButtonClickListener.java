/*
 * Handles clicks on two premium-gated preference cards, picking its behaviour by kind: kind 0
 * casts dialog to KitDialogFragment, and any other value casts it to SoundPickerDialogFragment. A
 * click reads the premium flag through the fragment's ctx. Premium users get the dialog shown
 * through the activity's support fragment manager; other users get showHighlight with a message
 * naming the locked feature. The fragment's ctx must already be set, which
 * PreferencesFragment.onCreateView does, or the click throws.
 */
package app.caldatix;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belnonia.megapiano.R;
import ui.dialogs.KitDialogFragment;
import ui.dialogs.SoundPickerDialogFragment;
import util.NullChecks;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and must match the real type of dialog, or the cast inside
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final FragmentActivity activity;
    public final DialogFragment dialog;
    public final PreferencesFragment fragment;

    public ButtonClickListener(PreferencesFragment preferencesFragment, DialogFragment dialogFragment, FragmentActivity fragmentActivity, int kind) {
        this.kind = kind;
        this.fragment = preferencesFragment;
        this.dialog = dialogFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stays 0 unless the premium flag is true; a missing flag counts as not premium.
        int i = 0;
        switch (this.kind) {
            case 0:
                PreferencesFragment preferencesFragment = this.fragment;
                KitDialogFragment kitDialogFragment = (KitDialogFragment) this.dialog;
                NullChecks.checkNotNullParameter(preferencesFragment, "this$0");
                NullChecks.checkNotNullParameter(kitDialogFragment, "$dialog");
                FragmentActivity fragmentActivity = this.activity;
                NullChecks.checkNotNullParameter(fragmentActivity, "$act");
                Context context = preferencesFragment.ctx;
                if (context != null) {
                    if (context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                        i = 1;
                    }
                    if (i != 0) {
                        // The dialog's canonical class name is used as the fragment tag.
                        kitDialogFragment.show(fragmentActivity.getSupportFragmentManager(), KitDialogFragment.class.getCanonicalName());
                        return;
                    } else {
                        // Non-premium users are sent to the highlight screen with the drumsticks
                        // message instead of the kit dialog.
                        preferencesFragment.showHighlight(R.string.customizable_drumsticks);
                        return;
                    }
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
            // Every kind other than 0 lands here, including the 1 that PreferencesFragment passes
            // for the metronome sound card.
            default:
                PreferencesFragment preferencesFragment2 = this.fragment;
                SoundPickerDialogFragment pianoKeyListener = (SoundPickerDialogFragment) this.dialog;
                NullChecks.checkNotNullParameter(preferencesFragment2, "this$0");
                NullChecks.checkNotNullParameter(pianoKeyListener, "$dialog");
                FragmentActivity fragmentActivity2 = this.activity;
                NullChecks.checkNotNullParameter(fragmentActivity2, "$act");
                Context context2 = preferencesFragment2.ctx;
                if (context2 != null) {
                    boolean isPremium = context2.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false);
                    if (isPremium) {
                        pianoKeyListener.show(fragmentActivity2.getSupportFragmentManager(), SoundPickerDialogFragment.class.getCanonicalName());
                        return;
                    } else {
                        // Non-premium users get the metronome-sounds message instead of the sound
                        // picker.
                        preferencesFragment2.showHighlight(R.string.metronome_with_different_sound_options);
                        return;
                    }
                } else {
                    NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
        }
    }
}
