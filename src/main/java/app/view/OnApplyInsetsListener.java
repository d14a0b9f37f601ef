package app.view;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.internal.ViewUtils.RelativePadding;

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
	 * @return the {@link WindowInsetsCompat} to apply in case it was modified
	 */
    WindowInsetsCompat onApplyInsets(
		View view,
		WindowInsetsCompat insets,
		RelativePadding initialPadding);

}
