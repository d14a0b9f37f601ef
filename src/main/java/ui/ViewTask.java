package ui;

import android.widget.TextView;

/**
 * Work posted to the UI thread for a view. Kind 1 shows a download's percent done in the
 * TextView, as "25%".
 */
public final class ViewTask implements Runnable {
    private final TextView view;
    private final long value;
    private final int kind;

    public ViewTask(TextView view, long value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.setText(value + "%");
        }
    }
}
