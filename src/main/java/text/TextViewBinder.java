package text;

import android.widget.TextView;

/**
 * Holds the TextView a helper works on.
 */
public final class TextViewBinder {
    public final TextView view;

    public TextViewBinder(TextView view) {
        this.view = view;
    }
}
