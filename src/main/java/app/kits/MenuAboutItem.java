/*
 * Immutable value for one about-menu entry: a title, a subtitle and an icon resource id, compared
 * field by field.
 */
package app.kits;

import util.NullChecks;

public final class MenuAboutItem {
    public final int icon;
    public final String subtitle;
    public final String title;

    /**
     * Argument order is title, icon, subtitle, which differs from the field order.
     */
    public MenuAboutItem(String str, int icon, String str2) {
        this.title = str;
        this.subtitle = str2;
        this.icon = icon;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuAboutItem)) {
            return false;
        }
        MenuAboutItem menuAboutItem = (MenuAboutItem) obj;
        return NullChecks.areEqual(this.title, menuAboutItem.title) && NullChecks.areEqual(this.subtitle, menuAboutItem.subtitle) && this.icon == menuAboutItem.icon;
    }

    /**
     * Combines the fields as (title*31 + subtitle)*31 + icon, using the same three fields as
     * equals so equal items hash alike.
     */
    public final int hashCode() {
        return (this.title.hashCode() * 31 + this.subtitle.hashCode()) * 31 + this.icon;
    }

    public final String toString() {
        return "MenuAboutItem(title=" + this.title + ", subtitle=" + this.subtitle + ", icon=" + this.icon + ")";
    }
}
