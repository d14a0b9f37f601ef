package util;

/**
 * A task that produces one value when run.
 */
public interface Producer {
    Object execute();
}
