package media;

import android.util.SparseBooleanArray;

/**
 * A set of int flags; get(index) returns the index-th flag in ascending order.
 */
public final class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... values) {
        for (int value : values) {
            flags.append(value, true);
        }
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
