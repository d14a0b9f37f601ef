package app.kits;

import android.content.DialogInterface;

import ui.dialogs.KitDialogFragment;

/**
 * Dialog button listener whose behaviour is chosen by the action code passed at construction.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogActionListener(int i) {
        this.action = i;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Action 1 cancels, which also fires any cancel listener; 0 and every other code only
        // dismiss.
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int viewType = RecordingViewHolder.viewType;
                dialogInterface.cancel();
                return;
            default:
                int mode = KitDialogFragment.MODE_TOUCH_POINTS;
                dialogInterface.dismiss();
                return;
        }
    }
}
