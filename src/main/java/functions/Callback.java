package functions;

/**
 * Receives the result of a BridgeInterface obtain call.
 */
public interface Callback {
    void invoke(Object result);
}
