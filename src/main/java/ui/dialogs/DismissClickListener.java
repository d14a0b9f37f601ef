/*
 * Click listener that completes its owning task dialog; both switch branches call completeTask, so
 * mode does not change the result.
 */
package ui.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final TaskDialogFragment owner;

    public DismissClickListener(TaskDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TaskDialogFragment fragment;
        switch(this.mode) {
            case 0:
                fragment = owner;
                fragment.completeTask();
                break;
            default:
                fragment = owner;
                fragment.completeTask();
        }

    }
}
