package app.view;

import android.view.View;

import app.core.ViewInsets;
import app.layout.RelativePadding;

/**
 * Lets a view adapt window insets, with its padding from before any insets were applied as the
 * base.
 */
public interface OnApplyInsetsListener
{
	/**
	 * On apply window insets.
	 *
	 * @param view the view this listener is set on
	 * @param insets the insets to apply
	 * @param initialPadding the view's initial padding
	 * @return the {@link ViewInsets} to apply in case it was modified
	 */
    ViewInsets onApplyInsets(
		View view,
		ViewInsets insets,
		RelativePadding initialPadding);

}
