package sync;

/**
 * Told once per listener after a batch of events has been sent.
 */
public interface EventListener {
    void onIterationFinished(Object listener, media.FlagSet eventFlags);
}
