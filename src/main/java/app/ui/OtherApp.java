package app.ui;

import java.util.List;

/**
 * A partner app shown on the menu's other-apps tab: name, icon and description resources, the
 * screenshot drawables and the package name of its store page.
 */
public final class OtherApp {
    public final int nameRes;
    public final int iconRes;
    public final int descRes;
    public final List screenshots;
    public final String packageName;

    public OtherApp(int nameRes, int iconRes, int descRes, List screenshots, String packageName) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.descRes = descRes;
        this.screenshots = screenshots;
        this.packageName = packageName;
    }
}
