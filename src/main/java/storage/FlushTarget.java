package storage;

/**
 * Something whose pending work can be waited for.
 */
public interface FlushTarget {
    void flush();
}
