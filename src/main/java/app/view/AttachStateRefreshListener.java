package app.view;

import android.view.View;

import app.core.ViewApiHelper;

/**
 * Asks for insets again once the view is attached, since a request made while detached has no
 * effect.
 */
public final class AttachStateRefreshListener
	implements View.OnAttachStateChangeListener
{

	@Override
    public final void onViewAttachedToWindow(final View view)
	{
		// Removed before the request so it fires only once per registration.
		view.removeOnAttachStateChangeListener(this);

		ViewApiHelper.requestApplyInsets(view);
	}

	@Override
    public final void onViewDetachedFromWindow(final View view)
	{
	}

}
