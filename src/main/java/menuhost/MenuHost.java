package menuhost;

import android.view.MenuItem;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The menu providers of a host view; an item click goes to them in order until one handles it.
 */
public final class MenuHost {
    public final CopyOnWriteArrayList<ProviderEntry> providers = new CopyOnWriteArrayList<>();

    public final boolean handleItemSelected(MenuItem item) {
        for (ProviderEntry entry : providers) {
            if (entry.provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
