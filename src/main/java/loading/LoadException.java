package loading;

/**
 * A load that failed; LoadTask keeps it for whoever waits on the load.
 */
public final class LoadException extends Exception {
    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
