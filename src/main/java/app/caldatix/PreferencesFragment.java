/*
 * Builds the preferences screen and keeps its premium locks current. onCreateView stores the
 * view's context in ctx, then wires the cards: buy premium (hidden for premium users), touch
 * points and metronome sound (gated through ButtonClickListener kinds 0 and 1), WhatsApp, and a
 * media-volume seek bar loaded from "media_volume_key". onResume re-reads the premium flag and
 * shows or hides four lock icons, so a change to the flag takes effect when the screen returns.
 * showHighlight is the shared path the listeners use to open the highlight screen for locked
 * features.
 */
package app.caldatix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.MapsKt;
import com.belnonia.megapiano.R;
import kotlin.Pair;
import navigation.IntentLauncher;
import ui.dialogs.KitDialogFragment;
import ui.dialogs.SoundPickerDialogFragment;
import app.ui.ClickHandler;
import util.NullChecks;

public final class PreferencesFragment extends Fragment {
    /**
     * Set in onCreateView; ButtonClickListener and VolumeSeekListener read it through this field.
     */
    public Context ctx;
    /**
     * Latest progress of the media-volume bar, written by VolumeSeekListener while the bar moves
     * and saved to preferences when dragging stops.
     */
    public int mediaVolume;

    @Override
    public final void onResume() {
        super.onResume();
        // onResume comes after onCreateView, so ctx is set whenever updateLockIcon finds a view.
        updateLockIcon(R.id.lockOptionMetronomeConfig);
        updateLockIcon(R.id.lockOptionTouchPoints);
        updateLockIcon(R.id.lockOptionWhatsapp);
        updateLockIcon(R.id.lockOptionMusicVolume);
    }

    public final void showHighlight(int messageId) {
        Context context = this.ctx;
        if (context != null) {
            // The intent extra "highlighted" carries the resolved message text, not the string
            // resource ID.
            IntentLauncher.start((Activity) context, MapsKt.mapOf(new Pair("highlighted", getString(messageId))));
        } else {
            NullChecks.throwUninitializedPropertyAccessException("ctx");
            throw null;
        }
    }

    public final void updateLockIcon(int iconId) {
        int visibility;
        View view = getView();
        // Before the view is created or after it is destroyed, no icon is updated and the call
        // returns quietly.
        if (view == null) {
            return;
        }
        // iconId must name an ImageView in this fragment's layout.
        ImageView imageView = (ImageView) view.findViewById(iconId);
        Context context = this.ctx;
        if (context != null) {
            if (context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                // GONE hides the lock and removes the space it took up; non-premium users,
                // including those whose flag was never set, see it.
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            imageView.setVisibility(visibility);
            return;
        }
        NullChecks.throwUninitializedPropertyAccessException("ctx");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SharedPreferences sharedPreferences;
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.menu_preferences, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Context context = inflate.getContext();
        NullChecks.checkNotNullExpressionValue(context, "view.context");
        this.ctx = context;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            CardView cardView = (CardView) inflate.findViewById(R.id.cvOptionBuyPremium);
            // The card gets a ClickHandler built with 10 and the activity.
            cardView.setOnClickListener(new ClickHandler(10, activity));
            Context context2 = this.ctx;
            if (context2 != null) {
                if (context2.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                    // The card is hidden only for premium users; its click listener is still
                    // attached.
                    cardView.setVisibility(View.GONE);
                }
            } else {
                NullChecks.throwUninitializedPropertyAccessException("ctx");
                throw null;
            }
        }
        // Each dialog is created once per view creation and reused for every click on its card.
        KitDialogFragment kitDialogFragment = new KitDialogFragment(inflate);
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            ((CardView) inflate.findViewById(R.id.cvOptionTouchPoints)).setOnClickListener(new ButtonClickListener(this, kitDialogFragment, activity2, 0));
        }
        Context context3 = inflate.getContext();
        NullChecks.checkNotNullExpressionValue(context3, "view.context");
        SoundPickerDialogFragment pianoKeyListener = new SoundPickerDialogFragment(context3, 0);
        FragmentActivity activity3 = getActivity();
        if (activity3 != null) {
            ((CardView) inflate.findViewById(R.id.cvOptionMetronomeSound)).setOnClickListener(new ButtonClickListener(this, pianoKeyListener, activity3, 1));
        }
        ((CardView) inflate.findViewById(R.id.cvOptionWhatsapp)).setOnClickListener(new ClickHandler(11, this));
        SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.sbMediaVolume);
        // The listener is attached before setProgress, so the loaded value can reach mediaVolume
        // through onProgressChanged.
        seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        Context activity4 = getActivity();
        if (activity4 != null) {
            sharedPreferences = activity4.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        NullChecks.checkNotNull(sharedPreferences);
        // Defaults to 50 when nothing has been saved; with no activity the preferences are null
        // and checkNotNull throws before this line.
        seekBar.setProgress(sharedPreferences.getInt("media_volume_key", 50));
        return inflate;
    }
}
