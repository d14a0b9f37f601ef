package app.tasks;

import android.util.SparseArray;

/**
 * Keeps the time of the latest event of each type.
 */
public final class EventCollector {
    public final SparseArray eventTimes = new SparseArray<>();
}
