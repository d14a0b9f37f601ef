/*
 * Writes each animated float to both scaleX and scaleY of the held view, which keeps the scale
 * uniform throughout the animation.
 */
package app.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

public final class TextScaleUpdateListener
	implements ValueAnimator.AnimatorUpdateListener
{

	public final Object owner;

	public final View view;

	public TextScaleUpdateListener(final Object object, final TextView view)
	{
		this.owner = object;
		this.view = view;
	}

	@Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator)
	{
		final float scale;
		final View view;

		// The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
		// type fails this cast.
		scale = (Float) valueAnimator.getAnimatedValue();
		view = this.view;

		view.setScaleX(scale);
		view.setScaleY(scale);
	}

}
