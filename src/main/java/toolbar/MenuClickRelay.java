package toolbar;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

/**
 * An item click listener for a menu view inside a HostToolbar (target): the toolbar's menu
 * providers handle the click.
 */
public final class MenuClickRelay implements ActionMenuView.OnMenuItemClickListener {
    public final Object target;

    public MenuClickRelay(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return ((HostToolbar) target).menuHost.handleItemSelected(item);
    }
}
