package app.view;

/**
 * The owner of a TextDrawableHelper: it hands out its drawable state and is told when the text
 * size or the state-dependent text colours change.
 */
public interface StatefulView
{

	int[] getState();

	// The text size may have changed, so the owner measures and lays out again.
	void refresh();

	boolean onStateChange(int[] state);

}
