/*
 * Collects text, paint, width and line options in mutable fields and then creates a StaticLayout
 * from them. From API 23 it goes through the platform StaticLayout.Builder. Older releases call a
 * constructor handle that is cached in static fields, so the lookup is shared by every instance.
 * Errors from the lookup or the call are wrapped in StaticLayoutException.
 */
package app.view;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

public final class StaticLayoutBuilder
{

	public CharSequence text;

	public final TextPaint paint;

	public final int width;

	public Layout.Alignment alignment;

	public TextUtils.TruncateAt ellipsize;

	public int maxLines;

	public int end;

	public float spacingAdd;

	public float spacingMult;

	public int breakStrategy;

	public boolean includePad;

	public boolean isRtl;

	/**
	 * BREAK_STRATEGY_HIGH_QUALITY exists only from API 23 (M), so older releases get 0.
	 */
	public static final int defaultBreakStrategy =
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
			? Layout.BREAK_STRATEGY_HIGH_QUALITY
			: 0;

	public static TextDirectionHeuristic defaultTextDirection;

	public static Constructor<StaticLayout> layoutConstructor;

	public static boolean reflectionReady = false;

	public StaticLayoutBuilder(final CharSequence text, final TextPaint paint, final int width)
	{
		this.text = text;
		this.paint = paint;
		this.width = width;

		// end starts as the full text length, and build later clips it to the length of the text
		// it actually lays out.
		end = text.length();
		alignment = Layout.Alignment.ALIGN_NORMAL;
		maxLines = Integer.MAX_VALUE;
		spacingAdd = 0;
		spacingMult = 1;
		breakStrategy = defaultBreakStrategy;
		includePad = true;

		ellipsize = null;
	}

	public final StaticLayout build()
		throws StaticLayoutException
	{
		if (text == null)
		{
			text = "";
		}

		CharSequence text;
		final TextPaint paint;
		final int lineWidth;

		// A negative width is treated as 0.
		lineWidth = Math.max(0, this.width);
		text = this.text;
		paint = this.paint;

		if (maxLines == 1)
		{
			// Single-line text is shortened to fit the width first. For that reason end is clamped
			// again to the new, possibly shorter length.
			text = TextUtils.ellipsize(text, paint, lineWidth, ellipsize);
		}
		end = Math.min(text.length(), end);

		if (Build.VERSION.SDK_INT >= 23)
		{
			final StaticLayout.Builder builder;

			// Single-line RTL text gets opposite alignment. This overwrites the alignment field,
			// so the change also holds for later builds.
			if (isRtl && maxLines == 1)
			{
				alignment = Layout.Alignment.ALIGN_OPPOSITE;
			}

			builder = StaticLayout.Builder.obtain(text, 0, end, paint, lineWidth);

			builder.setAlignment(alignment);
			builder.setIncludePad(includePad);
			builder.setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);

			if (ellipsize != null)
			{
				builder.setEllipsize(ellipsize);
			}

			builder.setMaxLines(maxLines);

			// Line spacing is set only when it differs from the defaults of 0 added and a 1.0
			// multiplier.
			if (spacingAdd != 0.0f || spacingMult != 1.0f)
			{
				builder.setLineSpacing(spacingAdd, spacingMult);
			}

			// Break strategy matters only when more than one line is allowed.
			if (maxLines > 1)
			{
				builder.setBreakStrategy(breakStrategy);
			}

			return builder.build();
		}

		// Below API 23 the hidden StaticLayout constructor is looked up once via reflection.
		if (!reflectionReady)
		{
			defaultTextDirection = ((isRtl && (Build.VERSION.SDK_INT >= 23))) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;

			try
			{
				layoutConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, int.class, int.class, TextPaint.class, int.class, Layout.Alignment.class , TextDirectionHeuristic.class, float.class, float.class, boolean.class, TextUtils.TruncateAt.class, int.class, int.class);
				layoutConstructor.setAccessible(true);
				reflectionReady = true;
			}

			catch (final Exception exception)
			{
				throw new StaticLayoutException(exception);
			}
		}

		try
		{
			// On this path the spacing multiplier 1 and addition 0 are fixed, and lineWidth also
			// serves as the ellipsized width. The text direction picked on the first call is
			// reused by every later call.
			return layoutConstructor.newInstance(text, 0, end, paint, lineWidth, alignment, defaultTextDirection, Float.valueOf(1), Float.valueOf(0), includePad, null, lineWidth, maxLines);
		}

		catch (final Exception exception)
		{
			throw new StaticLayoutException(exception);
		}
	}

}
