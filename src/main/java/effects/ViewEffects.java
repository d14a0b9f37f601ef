package effects;

import android.view.MotionEvent;
import android.view.View;

/**
 * Small touch feedback effects for views.
 */
public final class ViewEffects {

    private ViewEffects() {
    }

    /**
     * A touch on the view briefly shrinks it to the given scale and brings it back to full size.
     * The touch is not consumed, so the view (or the one below it) still gets it.
     */
    public static void applyTouchScale(View view, final float scale) {
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(scale).scaleY(scale).setDuration(80)
                        .withEndAction(() -> v.animate().scaleX(1f).scaleY(1f).setDuration(80));
            }
            return false;
        });
    }
}
