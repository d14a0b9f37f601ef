/*
 * Builds short toasts: make wraps Toast.makeText directly, while makeToast swaps in its own padded
 * TextView on a rounded, coloured background, with an optional icon on the left tinted to the text
 * colour.
 */
package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts of the app: a plain one, and one with an icon on coloured background.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast make(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    /** duration: 0 short, 1 long (as Toast's own constants). */
    public static Toast makeToast(Context context, CharSequence text, Drawable icon, int backgroundColor,
                                  int textColor, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // Converts 12 density-independent pixels to pixels, so a density of 2.0 gives 24; the same
        // value sets the padding, the icon gap and the corner radius.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(pad, pad, pad, pad);
        view.setCompoundDrawablePadding(pad);
        if (icon != null) {
            // mutate() gives this drawable its own state, so the tint doesn't reach other
            // drawables loaded from the same resource.
            icon = icon.mutate();
            icon.setTint(textColor);
        }
        // A null icon leaves the left slot empty; otherwise the icon is placed at its intrinsic
        // size.
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(pad);
        view.setBackground(background);
        toast.setView(view);
        return toast;
    }
}
