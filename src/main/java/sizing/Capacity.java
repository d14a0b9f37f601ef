package sizing;

/**
 * Growth of array-backed builders.
 */
public final class Capacity {
    private Capacity() {
    }

    /** At least minCapacity: grows by half plus one, capped at Integer.MAX_VALUE. */
    public static int expand(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
    }
}
