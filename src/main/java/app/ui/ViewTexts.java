package app.ui;

import android.widget.TextView;

/**
 * Reads the text a view shows.
 */
final class ViewTexts {
    private ViewTexts() {
    }

    /** The view's current text as a String, or null when it has none. */
    static String getText(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? null : text.toString();
    }
}
