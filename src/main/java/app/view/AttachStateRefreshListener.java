/*
 * Acts as a one-shot attach listener: when the view is attached, it unregisters itself and asks
 * for window insets to be dispatched to the view again.
 */
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class AttachStateRefreshListener
	implements View.OnAttachStateChangeListener
{

	@Override
    public final void onViewAttachedToWindow(final View view)
	{
		view.removeOnAttachStateChangeListener(this);

		ViewCompat.requestApplyInsets(view);
	}

	@Override
    public final void onViewDetachedFromWindow(final View view)
	{
	}

}
