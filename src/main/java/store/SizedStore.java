package store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A store of at most capacity entries; adding past it drops the least recently used one.
 */
public final class SizedStore<K, V> extends LinkedHashMap<K, V> {
    public final int capacity;

    public SizedStore(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
