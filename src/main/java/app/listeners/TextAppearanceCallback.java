package app.listeners;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.view.StatefulView;
import app.view.TextDrawableHelper;

/**
 * Font callbacks, picked by kind. Kind 1 belongs to a TextDrawableHelper: once a font arrives
 * later (or fails to load) its cached text size is stale, so it is marked dirty and the owner is
 * told to measure again.
 */
public final class TextAppearanceCallback
	extends TextAppearanceFontCallback
{

	public final int kind;

	public final Object owner;

	public TextAppearanceCallback(final int kind, final Object owner)
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onFontRetrieved(final Typeface typeface, final boolean fontResolvedSynchronously)
	{
		// A font resolved at once is already in the paint and measured by the caller.
		if (fontResolvedSynchronously)
		{
			return;
		}
		textSizeChanged();
	}

	@Override
	public final void onFontRetrievalFailed(final int reason)
	{
		textSizeChanged();
	}

	private void textSizeChanged()
	{
		if (kind != 1)
		{
			return;
		}
		final TextDrawableHelper helper = (TextDrawableHelper) owner;
		helper.dirty = true;
		final StatefulView view = (StatefulView) helper.owner.get();
		if (view != null)
		{
			view.refresh();
		}
	}

}
