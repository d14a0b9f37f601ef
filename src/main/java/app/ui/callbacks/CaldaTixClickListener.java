/*
 * Handles clicks on two controls of CaldaTixActivityV2, chosen by action. Action 0 launches
 * another screen through IntentLauncher with a "highlighted" entry set to the offline-mode string,
 * and any other value finishes the activity.
 */
package app.ui.callbacks;

import android.view.View;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.CaldaTixActivityV2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import navigation.IntentLauncher;

public final class CaldaTixClickListener implements View.OnClickListener {
    public final int action;
    public final CaldaTixActivityV2 activity;

    public CaldaTixClickListener(CaldaTixActivityV2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CaldaTixActivityV2 caldaTixActivityV2 = this.activity;
        switch (i) {
            case 0:
                // Resolved from resources at click time, so the text matches the current locale.
                String string = caldaTixActivityV2.getString(R.string.offline_mode);
                IntentLauncher.launch(caldaTixActivityV2, MapsKt.mapOf(new Pair("highlighted", string)));
                return;
            default:
                caldaTixActivityV2.finish();
        }
    }
}
