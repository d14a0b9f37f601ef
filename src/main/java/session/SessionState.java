package session;

/**
 * Process-wide flag: set just before the app hands the screen to another app for a result (the
 * music picker), so the app-open ad is not shown when the user comes back from it.
 */
public final class SessionState {
    public static boolean externalActivityLaunched;

    private SessionState() {
    }
}
