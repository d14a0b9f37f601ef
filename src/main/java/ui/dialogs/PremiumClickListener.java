/*
 * Click listener for a kit dialog: mode 0 dismisses it and runs the host callback, any other mode
 * opens the premium purchase screen and then dismisses.
 */
package ui.dialogs;

import android.content.Intent;
import android.view.View;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import com.belnonia.megapiano.activities.BuyPremiumActivity;

public final class PremiumClickListener implements View.OnClickListener {
    public final int mode;
    public final KitDialogFragment owner;

    public PremiumClickListener(KitDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KitDialogFragment fragment;
        switch(this.mode) {
            case 0:
                fragment = owner;
                fragment.dismiss();
                ((Function0) fragment.host).invoke();
                break;
            default:
                fragment = owner;
                Intent intent = new Intent(fragment.context, BuyPremiumActivity.class);
                // Launched from the fragment's attached context; a detached fragment throws here
                // before anything starts or is dismissed.
                Context fragmentHost = fragment.getContext();
                if(fragmentHost == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }

                fragmentHost.startActivity(intent, null);
                fragment.dismiss();
                break;
        }

    }
}
