/*
 * Keeps a text paint in step with a TextAppearance and measures text with it on behalf of a weakly
 * held StatefulView owner. setDrawable applies the appearance's measure state and then its draw
 * state to the paint, copying the owner's drawable state in between. It then marks measurements
 * dirty and asks the owner to refresh. measure recomputes width and height and clears the dirty
 * flag.
 */
package app.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import app.listeners.TextAppearanceCallback;
import com.google.android.material.resources.TextAppearance;

public final class TextDrawableHelper
{

	public final TextPaint paint;

	public final TextAppearanceCallback callback;

	/**
	 * Set when the paint changes, and cleared only by measure, so it signals that textWidth and
	 * textHeight may be out of date.
	 */
	public boolean dirty;

	public float textWidth;

	public float textHeight;

	/**
	 * Held weakly so this helper does not keep the owner alive, and each use checks whether the
	 * reference has been cleared.
	 */
	public WeakReference owner;

	public TextAppearance drawable;

	public TextDrawableHelper(final StatefulView owner)
	{
		this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		this.callback = new TextAppearanceCallback(1, this);
		this.dirty = true;
		this.owner = new WeakReference(null);

		this.owner = new WeakReference(owner);
	}

	public final void measure(final String text)
	{
		final TextPaint paint;

		paint = this.paint;

		this.textWidth = (text == null) ? 0f : paint.measureText(text, 0, text.length());
		// Height is only the size of the font's ascent, without the descent. Null text gives 0 for
		// both width and height.
		this.textHeight = (text == null) ? 0f : Math.abs(paint.getFontMetrics().ascent);
		this.dirty = false;
	}

	public final void setDrawable(final TextAppearance drawable, final Context context)
	{
		if (this.drawable != drawable)
		{
			this.drawable = drawable;

			if (drawable != null)
			{
				final TextPaint paint;
				final TextAppearanceCallback callback;
				final StatefulView currentOwner;

				paint = this.paint;
				callback = this.callback;

				drawable.updateMeasureState(context, paint, callback);

				// Make the paint use the owner's current state.
				currentOwner = (StatefulView) this.owner.get();

				if (currentOwner != null)
				{
					// The state is copied before updateDrawState so that state-dependent colors
					// resolve against the owner's current state.
					paint.drawableState = currentOwner.getState();
				}

				drawable.updateDrawState(context, paint, callback);

				this.dirty = true;
			}

			final StatefulView currentOwner;

			currentOwner = (StatefulView) this.owner.get();

			// The owner is refreshed even when the new appearance is null, so clearing the
			// appearance also triggers a redraw.
			if (currentOwner != null)
			{
				currentOwner.refresh();
				currentOwner.onStateChange(currentOwner.getState());
			}
		}
	}
}
