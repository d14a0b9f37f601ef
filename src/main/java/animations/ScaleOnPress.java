package animations;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks a view to a scale while it is pressed and restores it on release; the touch still
 * reaches the view's click listener.
 */
public final class ScaleOnPress implements View.OnTouchListener {
    private final float scale;

    private ScaleOnPress(float scale) {
        this.scale = scale;
    }

    public static void attach(View view, float scale) {
        view.setOnTouchListener(new ScaleOnPress(scale));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().scaleX(scale).scaleY(scale).setDuration(80).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1f).scaleY(1f).setDuration(80).start();
                break;
            default:
                break;
        }
        return false;
    }
}
