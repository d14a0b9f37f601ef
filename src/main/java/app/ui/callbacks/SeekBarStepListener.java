/*
 * Moves a SeekBar by 21 steps on each click: up for direction 0 and down for any other value.
 * Progress is clamped to the bar's max at the top and to 0 at the bottom.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarStepListener
	implements View.OnClickListener
{

	public final int direction;

	public final SeekBar seekBar;

	public SeekBarStepListener(
		final SeekBar seekBar,
		final int direction)
	{
		this.direction = direction;
		this.seekBar = seekBar;
	}

	@Override
	public final void onClick(final View view)
	{
		final int currentSpeed;

		switch (direction)
		{
			case 0:
				currentSpeed = seekBar.getProgress();

				// For example, progress 90 on a bar with max 100 would reach 111, so progress is
				// set to 100 instead.
				if (currentSpeed + 21 <= seekBar.getMax())
				{
					seekBar.setProgress(currentSpeed + 21);
				}

				else
				{
					seekBar.setProgress(seekBar.getMax());
				}

				break;

			default:
				currentSpeed = seekBar.getProgress();

				if (currentSpeed - 21 >= 0)
				{
					seekBar.setProgress(currentSpeed - 21);
				}

				else
				{
					seekBar.setProgress(0);
				}
		}
	}


}
