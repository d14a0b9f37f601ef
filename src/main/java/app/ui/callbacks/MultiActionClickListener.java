/*
 * One click handler serves two separate uses, and the action code decides the types of target and
 * extra. Code 0 treats target as an InstrumentActivity and extra as the play/pause ImageButton,
 * then toggles playback and swaps the icon. Any other code treats target as a MediaAdapter and
 * extra as a LoopViewHolder, and passes the holder's loop to the adapter's listener.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageButton;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.InstrumentActivity;

import kotlin.jvm.functions.Function1;
import app.kits.LoopViewHolder;
import app.ui.MediaAdapter;

public final class MultiActionClickListener
	implements View.OnClickListener
{

	public final int action;

	public final Object target;

	public final Object extra;

	public MultiActionClickListener(
		final Object target,
		final int action,
		final Object extra)
	{
		this.action = action;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public final void onClick(final View view)
	{
		final LoopViewHolder loopViewHolder;
		final InstrumentActivity instrumentActivity;

		switch (action)
		{
			case 0:
				instrumentActivity = (InstrumentActivity) target;

				// The icon always shows the next action: play after pausing, pause after starting.
				if (instrumentActivity.mediaPlayer.isPlaying())
				{
					instrumentActivity.mediaPlayer.pause();

					((ImageButton) extra).setImageResource(R.drawable.ic_baseline_play_arrow_24);

					break;
				}

				((ImageButton) extra).setImageResource(R.drawable.baseline_pause_24);
				instrumentActivity.mediaPlayer.start();

				break;

			default:
				final MediaAdapter adapter;
				final Function1 listener;

				adapter = (MediaAdapter) target;
				loopViewHolder = (LoopViewHolder) extra;
				listener = adapter.listener;

				// Pass the holder's loop to the adapter's listener, if one is set
				if (listener != null)
				{
					listener.invoke(loopViewHolder.getLoop());
				}
		}
	}

}
