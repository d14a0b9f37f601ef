package channels;

import java.util.ArrayDeque;

import results.SendOutcome;

/**
 * A channel with a buffer of fixed capacity. An offer is sent while there is room, fails when the
 * buffer is full, asks for a retry when the state it was made against is stale, and is refused
 * once the channel is closed.
 */
public class BufferedSink extends SinkCore implements EventSink {
    public final int capacity;
    public final ArrayDeque<Object> buffer = new ArrayDeque<>();
    public boolean closed;
    private long version;

    public BufferedSink(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public synchronized Object currentState() {
        return version;
    }

    @Override
    public synchronized Object offer(Object state, Object element) {
        if (closed) {
            return SendOutcome.closed;
        }
        if (!Long.valueOf(version).equals(state)) {
            return SendOutcome.retry;
        }
        if (buffer.size() >= capacity) {
            return SendOutcome.failed;
        }
        buffer.addLast(element);
        version++;
        return SendOutcome.sent;
    }
}
