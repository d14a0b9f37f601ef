/*
 * Immutable pair of a display name and an image resource id, used as one touch-point option row in
 * TouchPointAdapter, with value equality on both fields.
 */
package app.kits;

import util.NullChecks;

public final class SimpleItem {

    public final String name;
    public final int image;

    public SimpleItem(String str, int image) {
        this.name = str;
        this.image = image;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleItem)) {
            return false;
        }
        SimpleItem simpleItem = (SimpleItem) obj;
        return NullChecks.areEqual(this.name, simpleItem.name) && this.image == simpleItem.image;
    }

    /**
     * Computes name*31 + image, from the same two fields that equals compares.
     */
    public final int hashCode() {
        return (this.name.hashCode() * 31) + this.image;
    }

    public final String toString() {
        return "SimpleItem(name=" + this.name + ", image=" + this.image + ")";
    }
}
