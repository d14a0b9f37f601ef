/*
 * Builds a MultitouchView in a plain activity after storing touch-point settings in the
 * "global_preferences_key" preferences. It checks that the constructor copies the image index and
 * size into static fields, and that drawing a touch with only the colour field set completes.
 */
package com.belnonia.megapiano.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultitouchViewTest {
    @Test
    public void drawsTheTouchPointChosenInTheSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The settings are stored before the view is built because its constructor reads them.
        activity.getSharedPreferences("global_preferences_key", 0).edit()
                .putInt("touch_point_image", 4).putInt("touch_point_size", 40).commit();
        // The colour is set straight on the static field; like the other statics, it stays set for
        // later tests in the same JVM.
        MultitouchView.color = "FFFFFF";

        MultitouchView view = new MultitouchView(activity, null);
        assertEquals(4, MultitouchView.selectedIndex);
        assertEquals(40, MultitouchView.extraSize);

        // a finger down is drawn in the default colour, without the settings ever choosing one
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        // The view gets bounds before draw; the test passes as long as drawing the touch does not
        // throw.
        view.layout(0, 0, 800, 400);
        view.draw(new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)));
    }
}
