package channels;

/**
 * Where events are sent: a channel that a collector reads from.
 */
public interface EventSink {
}
