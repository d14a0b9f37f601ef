package util;

/**
 * Receives one listener to notify.
 */
public interface Sink {
    void invoke(Object listener);
}
