/*
 * Closes a dialog when one of its buttons is pressed. Action 1 calls cancel, which also runs any
 * cancel listener on the dialog; action 0 and every other value call dismiss.
 * RecordingActionListener uses action 1 for the No button.
 */
package app.kits;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogActionListener(int action) {
        this.action = action;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
