package pending;

/**
 * A format change waiting to be reported, with its reason and the session it belongs to.
 */
public final class FormatUpdate {
    public final int reason;
    public final int selectionReason;
    public final Object format;
    public final Object sessionId;

    public FormatUpdate(int reason, int selectionReason, Object format, String sessionId) {
        this.reason = reason;
        this.selectionReason = selectionReason;
        this.format = format;
        this.sessionId = sessionId;
    }
}
