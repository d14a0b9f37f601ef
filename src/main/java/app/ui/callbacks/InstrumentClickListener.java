/*
 * Handles clicks on the instrument screen, dispatching on an action code fixed at construction.
 * Depending on the code it opens another screen, toggles the settings panel, widens or narrows the
 * keyboard keys and saves that choice, stops recording, or seeks the media player by ten seconds.
 * Screens are resolved by class name under the runtime package name, and some are opened for a
 * result with request code 100 or 200. Any Throwable, including a checked ClassNotFoundException
 * from Class.forName, is rethrown unchecked so onClick keeps its listener signature.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.InstrumentActivity;

import keyboard.PianoKeyboard;
import kits.KitCenterState;
import recording.RecordingTimer;

public final class InstrumentClickListener
	implements View.OnClickListener
{

	public final int action;

	public final InstrumentActivity activity;

	public InstrumentClickListener(
		final InstrumentActivity activity,
		final int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
    public final void onClick(final View view)
	{
		try
		{
			switch (action)
			{
				case 0:
					// the fallback button (no kit yet): the first pick is free
					KitCenterState.freePick = true;
					activity.startActivityForResult(new Intent(activity, Class.forName(activity.getApplicationContext().getPackageName() + ".activities.CaldaTixActivityV2")), 100);
					break;
				case 1:
					activity.toggleSettingsPanel();
					break;
				case 2:
					activity.startActivity(new Intent(activity, Class.forName(activity.getApplicationContext().getPackageName() + ".activities.MenuActivity")));
					break;
				case 3:
					final PianoKeyboard pianoKeyboard1, pianoKeyboard2;

					pianoKeyboard1 = activity.pianoKeyboard;

					// IF INDEX IS LESS THAN THE SIZE OF THE LIST-1
					if (pianoKeyboard1.widthIndex < pianoKeyboard1.widthRatios.size() - 1)
					{
						// widthIndex stays within 0 to size-1 of widthRatios, so with 3 ratios an
						// index of 2 is left as it is. Key widths are recomputed first, then the
						// index is saved under key_width_index in global_preferences_key, the same
						// key the decrease case writes.
						pianoKeyboard1.widthIndex++;
						pianoKeyboard1.updateKeyWidths();

						SharedPreferences.Editor editor = pianoKeyboard1.getContext().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).edit();
						editor.putInt("key_width_index", pianoKeyboard1.widthIndex);
						editor.apply();
					}

					break;
				case 4:
					pianoKeyboard2 = activity.pianoKeyboard;

					final int index2;

					index2 = pianoKeyboard2.widthIndex;

					// This lower bound mirrors the upper check in the increase case: at index 0
					// the click changes nothing.
					if (index2 > 0)
					{
						int newIndex = index2 - 1;
						pianoKeyboard2.widthIndex = newIndex;
						pianoKeyboard2.updateKeyWidths();
						SharedPreferences.Editor editor = pianoKeyboard2.getContext().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).edit();
						editor.putInt("key_width_index", pianoKeyboard2.widthIndex);
						editor.apply();
					}

					break;

				case 5:
					activity.toggleSettingsPanel();
					break;
				case 6:
					activity.startActivityForResult(new Intent(activity, Class.forName(activity.getApplicationContext().getPackageName() + ".activities.CaldaTixActivityV2")), 100);
					break;
				case 7:
				{
					final RecordingTimer timer;

					// The shared timer's pending callback is removed and its running flag cleared
					// before the song and recording stop, so the handler does not run the timer
					// again afterwards.
					timer = RecordingTimer.INSTANCE;
					RecordingTimer.handler.removeCallbacks(timer);
					RecordingTimer.running = false;

					activity.stopSong();
					activity.stopRecording();
					activity.recording = false;
					((ImageButton) activity.findViewById(R.id.ibRecordOnlyToggle)).setImageResource(R.drawable.ic_baseline_fiber_manual_record_24);
					// The record toggle goes back to its idle icon, and updateControls then
					// refreshes the remaining controls.
					activity.updateControls();

					break;
				}
				case 8:
					activity.startActivity(new Intent(activity, Class.forName(activity.getApplicationContext().getPackageName() + ".activities.BuyPremiumActivity")));
					break;
				case 9:
					activity.startActivity(new Intent(activity, Class.forName(activity.getApplicationContext().getPackageName() + ".activities.BuyPremiumActivity")));
					break;
				case 10:
					// One button does two jobs: it stops a playing song, and otherwise it opens
					// the song list with request code 200.
					if (activity.isPlaying)
					{
						activity.stopSong();
					}

					else
					{
						activity.startActivityForResult(new Intent(activity, Class.forName(activity.getApplicationContext().getPackageName() + ".activities.SongsActivityV2")), 200);
					}

					break;

				case 11:
				{
					// 10000 ms = 10 seconds
					activity.mediaPlayer.seekTo(activity.mediaPlayer.getCurrentPosition() + 10000);

					break;
				}

				// Every action code above 11 lands here and seeks back by 10 seconds.
				default:
				{
					// 10000 ms = 10 seconds
					activity.mediaPlayer.seekTo(activity.mediaPlayer.getCurrentPosition() - 10000);
				}
			}
		}

		catch (final Throwable throwable)
		{
			// The generic type on rethrow lets a checked exception escape without a throws clause.
			// The leading throw tells Java that this path always ends.
			throw rethrow(throwable);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown)
		throws T
	{
		throw (T) thrown;
	}

}
