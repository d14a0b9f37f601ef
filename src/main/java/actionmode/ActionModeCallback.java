package actionmode;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callback of an ActionMode: StandaloneActionMode hands it item clicks, menu refreshes and the finish of the mode.
 */
public interface ActionModeCallback {
    // An action item of the mode was clicked; true when handled.
    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    // The mode's menu is to be refreshed; true when it changed.
    boolean onPrepareActionMode(ActionMode mode, Menu menu);

    // The mode was finished.
    void onDestroyActionMode(ActionMode mode);
}
