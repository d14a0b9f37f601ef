package ads.signals;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Small helpers the compiled code shares: Kotlin's setOf.
 */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    /** The elements in order, without duplicates. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
