/*
 * A click listener whose action code, fixed at construction, picks what one metronome screen
 * button does: pick one of four time signatures, toggle playback or open an upsell screen, or hand
 * a metronome song back to the calling activity. Every branch works on the fragment it was given.
 * The playback branch depends on the premium_user flag in shared preferences, and each branch that
 * needs the fragment's ctx property throws when it was never set.
 */
package app.caldatix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.SongsActivityV2;

import recording.ffmpeg.RecordingState;

/**
 * One listener class for several metronome buttons, chosen by action.
 */
public final class MetronomeClickListener implements View.OnClickListener {
    /**
     * Action 2, for example, selects time signature 3, and any value above 4 takes the default
     * branch.
     */
    public final int action;
    public final MetronomeFragment fragment;

    public MetronomeClickListener(MetronomeFragment metronomeFragment, int action) {
        this.action = action;
        this.fragment = metronomeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch first asserts this reference non-null under the label "this$0" before using
        // it.
        MetronomeFragment metronomeFragment = this.fragment;
        switch (this.action) {
            // Actions 0 to 3 select time signatures 1 to 4, clearing the previous selection first.
            case 0:
                util.NullChecks.checkNotNullParameter(metronomeFragment, "this$0");
                metronomeFragment.tintTimeSignatureCards();
                // The clicked view is passed on so the fragment can mark that card as the selected
                // one.
                util.NullChecks.checkNotNullExpressionValue(view, "it");
                metronomeFragment.selectTimeSignature(view, 1);
                return;
            case 1:
                util.NullChecks.checkNotNullParameter(metronomeFragment, "this$0");
                metronomeFragment.tintTimeSignatureCards();
                util.NullChecks.checkNotNullExpressionValue(view, "it");
                metronomeFragment.selectTimeSignature(view, 2);
                return;
            case 2:
                util.NullChecks.checkNotNullParameter(metronomeFragment, "this$0");
                metronomeFragment.tintTimeSignatureCards();
                util.NullChecks.checkNotNullExpressionValue(view, "it");
                metronomeFragment.selectTimeSignature(view, 3);
                return;
            case 3:
                util.NullChecks.checkNotNullParameter(metronomeFragment, "this$0");
                metronomeFragment.tintTimeSignatureCards();
                util.NullChecks.checkNotNullExpressionValue(view, "it");
                metronomeFragment.selectTimeSignature(view, 4);
                return;
            // Action 4 toggles the metronome for premium users; others are sent to an upsell
            // screen highlighting the sound options.
            case 4:
                util.NullChecks.checkNotNullParameter(metronomeFragment, "this$0");
                Context context = metronomeFragment.context;
                // This call throws for the unset "ctx" property; the throw null after it is never
                // reached but lets Java see that the branch ends.
                if (context == null) {
                    util.NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
                // context must be an Activity here because it is cast below.
                if (context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                    // The new state is the negation of the shared static
                    // RecordingState.metronomeRunning, so a press while it runs stops it.
                    metronomeFragment.setMetronomePlaying(!RecordingState.metronomeRunning);
                    return;
                }
                // The field is read again with the same null check rather than reusing the first
                // read.
                Context context2 = metronomeFragment.context;
                if (context2 == null) {
                    util.NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
                Activity activity = (Activity) context2;
                String message = metronomeFragment.getString(R.string.metronome_with_different_sound_options);
                // The upsell text goes in a one-entry map under the key "highlighted".
                navigation.IntentLauncher.launch(activity, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("highlighted", message)));
                return;
            // Any other action returns to the caller as a metronome song, with keepMetronome set
            // so it keeps running.
            default:
                util.NullChecks.checkNotNullParameter(metronomeFragment, "this$0");
                metronomeFragment.keepMetronome = true;
                Context context3 = metronomeFragment.context;
                if (context3 == null) {
                    util.NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
                // The result intent targets SongsActivityV2 and marks the song file type as
                // songFileTypeMetronome.
                Intent intent = new Intent(context3, SongsActivityV2.class);
                intent.putExtra("songFileType", "songFileTypeMetronome");
                Context context4 = metronomeFragment.context;
                if (context4 == null) {
                    util.NullChecks.throwUninitializedPropertyAccessException("ctx");
                    throw null;
                }
                Activity activity2 = (Activity) context4;
                // The result is set before finish() so the caller receives this intent with
                // RESULT_OK.
                activity2.setResult(Activity.RESULT_OK, intent);
                activity2.finish();
                return;
        }
    }
}
