package channels;

/**
 * A channel taking elements by offer: the caller reads the current state, then offers an element
 * against it, and retries when another sender changed the state in between.
 */
public abstract class SinkCore {
    public abstract Object currentState();

    // Returns a results.SendOutcome.
    public abstract Object offer(Object state, Object element);
}
