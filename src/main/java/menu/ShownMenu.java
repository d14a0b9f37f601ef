package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One menu shown in a CascadingPopup.
 */
public final class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
