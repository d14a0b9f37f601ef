package results;

/**
 * What an offer to a channels.SinkCore came to: sent, retry (the state moved on meanwhile),
 * failed (the buffer is full) or closed.
 */
public final class SendOutcome {
    public static final SendOutcome sent = new SendOutcome("sent");
    public static final SendOutcome retry = new SendOutcome("retry");
    public static final SendOutcome failed = new SendOutcome("failed");
    public static final SendOutcome closed = new SendOutcome("closed");

    public final String name;

    private SendOutcome(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
