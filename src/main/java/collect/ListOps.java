package collect;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Kotlin's first() and plus() on collections.
 */
public final class ListOps {
    private ListOps() {
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** The elements of both, in order, without duplicates. */
    public static <T> Set<T> plus(Iterable<T> first, Iterable<T> second) {
        Set<T> result = new LinkedHashSet<>();
        for (Iterator<T> it = first.iterator(); it.hasNext(); ) {
            result.add(it.next());
        }
        for (T element : second) {
            result.add(element);
        }
        return result;
    }
}
