package trackselection;

import com.google.common.collect.Ordering;

/**
 * Shared orderings of the track selector.
 */
public final class TrackSelectorImpl {
    /** Orders format values, such as bitrates or pixel counts, from low to high. */
    public static final Ordering<Integer> formatOrder = Ordering.natural();

    private TrackSelectorImpl() {
    }
}
