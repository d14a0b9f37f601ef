package app.tasks;

/**
 * Told about playback sessions.
 */
public interface SessionListener {
    void onSessionFinished(EventTime eventTime, String sessionId);
}
