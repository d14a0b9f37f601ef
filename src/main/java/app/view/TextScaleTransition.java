/*
 * Animates a TextView's scale from one scene to the next. Capturing records scaleX under a fixed
 * key, for TextViews only. createAnimator returns a float animator from the start scale to the end
 * scale, and a TextScaleUpdateListener applies each value to both axes of the end view. It returns
 * null when either side is missing, either view is not a TextView, or the two scales are equal.
 */
package app.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.HashMap;

public final class TextScaleTransition
	extends Transition
{

	@Override
    public final void captureStartValues(final TransitionValues transitionValues)
	{
		captureScale(transitionValues);
	}

	@Override
    public final void captureEndValues(final TransitionValues transitionValues)
	{
		captureScale(transitionValues);
	}

	@Override
    public final Animator createAnimator(final ViewGroup viewGroup, final TransitionValues startValues, final TransitionValues endValues)
	{
		final Animator ofFloat;
		final View view;
		final View view2;
		final java.util.Map values;
		final java.util.Map values2;

		ofFloat = null;

		if (startValues != null && endValues != null)
		{
			view = startValues.view;

			if (view instanceof TextView)
			{
				view2 = endValues.view;

				if (view2 instanceof TextView)
				{
					final TextView textView;

					textView = (TextView) view2;
					values = startValues.values;
					values2 = endValues.values;

					float f = 1.0f;
					float f2;

					// A scale that was never recorded counts as 1.0, so such a view animates from
					// or to normal size.
					f2 = ((values.get("android:textscale:scale") != null)) ? (float) ((HashMap) startValues.values).get("android:textscale:scale") : 1.0f;

					f = (((values2.get("android:textscale:scale") != null))) ? (float) ((HashMap) endValues.values).get("android:textscale:scale") : f;

					// Returning null tells the transition framework that this view has nothing to
					// animate.
					if (f2 == f)
					{
						return null;
					}

					final ValueAnimator ofFloat2;
					final TextScaleUpdateListener listener;

					ofFloat2 = ValueAnimator.ofFloat(f2, f);
					listener = new TextScaleUpdateListener(this, textView);

					ofFloat2.addUpdateListener(listener);

					return ofFloat2;
				}
			}
		}

		return ofFloat;
	}

	private static void captureScale(final TransitionValues transitionValues)
	{
		final View view;

		view = transitionValues.view;

		if (view instanceof TextView)
		{
			// Only scaleX is recorded, and the listener writes the animated value to both axes, so
			// X and Y are assumed to be equal.
			transitionValues.values.put("android:textscale:scale", ((TextView) transitionValues.view).getScaleX());
		}
	}

}
