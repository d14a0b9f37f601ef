package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import shared.TypedHolder;

/**
 * Runs after a menu item was hovered for a while (kind 0): closes the menu shown after the hovered
 * one, then opens the hovered item's submenu if it has an enabled one.
 */
public final class HoverRunnable implements Runnable {
    // MenuBuilder's flag that keeps the popup open while the submenu opens.
    private static final int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 4;

    public final TypedHolder owner;
    public final ShownMenu nextMenu;
    public final MenuItem item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverRunnable(TypedHolder owner, ShownMenu nextMenu, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.nextMenu = nextMenu;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CascadingPopup popup = (CascadingPopup) owner.value;
        if (nextMenu != null) {
            popup.shouldCloseImmediately = true;
            nextMenu.menu.close(false);
            popup.shouldCloseImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
