/*
 * Touch listener on a color picker that saves the picked color when the finger lifts and tints a
 * preview while it moves.
 */
package ui.dialogs;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belnonia.megapiano.views.MultitouchView;
import com.skydoves.colorpickerview.ColorPickerView;

import helpers.FileHelper;

public final class ColorPickerTouchListener implements View.OnTouchListener {
    public final ColorPickerView colorPickerView;
    public final SharedPreferences preferences;
    public final ImageView colorPreview;

    public ColorPickerTouchListener(ColorPickerView colorPickerView, SharedPreferences preferences, ImageView colorPreview) {
        this.colorPickerView = colorPickerView;
        this.preferences = preferences;
        this.colorPreview = colorPreview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Read on every event, so the saved color is the one the picker reports at the moment of
        // release.
        String color = colorPickerView.getColorEnvelope().getHexCode();
        int action = motionEvent.getActionMasked();
        // Lifting the finger saves and publishes the color. Moving only updates the preview.
        if(action == MotionEvent.ACTION_UP) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("touch_point_color", color);
            // Set before apply, which writes in the background, so readers of MultitouchView.color
            // see the new value without waiting for the preference.
            MultitouchView.color = color;
            editor.apply();
        } else if(motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int selectedIndex = MultitouchView.selectedIndex;
            // The preview is tinted only when the selected index is not valid.
            if(!FileHelper.isValidIndex(selectedIndex)) {
                int parsedColor = Color.parseColor("#" + color);
                colorPreview.setColorFilter(parsedColor);
            }
        }

        // Returning false leaves the event unconsumed, so the picker view still handles the touch
        // itself.
        return false;
    }
}
