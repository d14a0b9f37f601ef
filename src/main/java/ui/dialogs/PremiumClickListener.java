package ui.dialogs;

import android.content.Intent;
import android.view.View;

import callbacks.Callback;

import com.belnonia.megapiano.activities.BuyPremiumActivity;

import compat.ColorResources;

import fragments.FragmentHost;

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
        // Mode 0 dismisses the dialog, then invokes the host callback. Other modes open the
        // purchase screen, then dismiss.
        switch(this.mode) {
            case 0:
                fragment = owner;
                fragment.dismissInternal(false, false);
                ((Callback)fragment.host).invoke();
                break;
            default:
                fragment = owner;
                Intent intent = new Intent(fragment.context, BuyPremiumActivity.class);
                FragmentHost fragmentHost = fragment.fragmentHost;
                // fragmentHost is null once the fragment is detached. Throwing here keeps the
                // purchase screen from starting without a context.
                if(fragmentHost == null) {
                    throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                }

                Object lock = ColorResources.lock;
                // This launches before dismissing, while the host is still available.
                fragmentHost.context.startActivity(intent, null);
                fragment.dismissInternal(false, false);
                break;
        }

    }
}
