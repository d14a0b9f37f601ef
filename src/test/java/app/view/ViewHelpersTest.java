/*
 * Exercises three small view helpers. The first is a StaticLayout builder taking text, paint and
 * width. The second is a transition that captures a view's scale at start and end and animates
 * between the two values. The third measures text width, keeps a dirty flag for when that width is
 * stale, and calls its owner's refresh when a font callback arrives.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.transition.TransitionValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    @Test
    public void staticLayoutBuilderBuildsLayoutOfTextAndWidth() throws Exception {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20f);
        // The width given, 300, becomes the layout's width whatever the text itself measures.
        StaticLayout layout = new StaticLayoutBuilder("Hello keys", paint, 300).build();
        assertEquals(300, layout.getWidth());
        assertEquals("Hello keys", layout.getText().toString());
    }

    @Test
    public void textScaleTransitionAnimatesBetweenCapturedScales() {
        Context context = RuntimeEnvironment.getApplication();
        TextView view = new TextView(context);
        TextScaleTransition transition = new TextScaleTransition();
        TransitionValues start = new TransitionValues(view);
        // Only scaleX is set before each capture, yet scaleY is checked at play time 0, so the
        // animator writes the captured value to the Y axis too.
        view.setScaleX(0.5f);
        transition.captureStartValues(start);
        TransitionValues end = new TransitionValues(view);
        view.setScaleX(1f);
        transition.captureEndValues(end);

        // Start 0.5 and end 1 differ, so an animator is returned, and at play time 0 it applies
        // the start value.
        ValueAnimator animator = (ValueAnimator) transition.createAnimator(null, start, end);
        assertNotNull(animator);
        animator.setCurrentPlayTime(0);
        assertEquals(0.5f, view.getScaleY(), 0.001f);
        // Equal start and end values produce no animator.
        assertNull(transition.createAnimator(null, end, end));
    }

    @Test
    public void textDrawableHelperMeasuresAndRefreshesOwner() {
        int[] refreshes = new int[1];
        // A stub owner whose only behaviour is counting refresh calls.
        StatefulView owner = new StatefulView() {
            @Override
            public int[] getState() {
                return new int[0];
            }

            @Override
            public void refresh() {
                refreshes[0]++;
            }

            @Override
            public boolean onStateChange(int[] state) {
                return false;
            }
        };
        TextDrawableHelper helper = new TextDrawableHelper(owner);
        helper.paint.setTextSize(30f);
        // Measuring stores a positive width for the 30-pixel text and clears the dirty flag.
        helper.measure("abc");
        assertTrue(helper.textWidth > 0f);
        assertFalse(helper.dirty);

        // The font callback of a font arriving later marks the size stale and tells the owner.
        helper.callback.onFontRetrievalFailed(1);
        assertTrue(helper.dirty);
        // One failure callback gives exactly one refresh of the owner.
        assertEquals(1, refreshes[0]);
    }
}
