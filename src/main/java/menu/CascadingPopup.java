package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a cascading menu popup that hover callbacks work on: the menus shown, outermost
 * first, and the handler that opens a hovered submenu after a delay.
 */
public final class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> shownMenus = new ArrayList<>();
    // Set while a deeper menu is closed for a hover, so the popup closes it without animation.
    public boolean shouldCloseImmediately;
}
