package k;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Callback of a c_2 mode: g_2 hands it item clicks, menu refreshes and the finish of the mode.
 */
public interface b_2 {
    // An action item of the mode was clicked; true when handled.
    boolean a(c_2 mode, MenuItem item);

    // The mode's menu is to be refreshed; true when it changed.
    boolean b(c_2 mode, Menu menu);

    // The mode was finished.
    void d(c_2 mode);
}
