package menuhost;

import android.view.MenuItem;

/**
 * Adds to a host's menu: prepares it before it shows and handles clicks on its items.
 */
public interface MenuItemProvider {
    void prepare();

    boolean onMenuItemSelected(MenuItem item);
}
