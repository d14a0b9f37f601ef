package app.tasks;

/**
 * A count of events dropped for one log source, with the reason.
 */
public final class DroppedEvent {
    public final long count;
    public final String logSource;
    public final reasons.DropReason reason;

    public DroppedEvent(long count, String logSource, reasons.DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
