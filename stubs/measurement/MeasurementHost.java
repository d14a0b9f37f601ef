// Stand-in for Firebase Analytics' internal measurement host (com.google.android.gms.measurement;
// not served by any registry): its logger and clock.
package measurement;

public final class MeasurementHost {
    public EventLogger logger;
    public Object clock;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // Calls that only the measurement service may make.
    public static void unsupported() {
        throw new IllegalStateException("Unexpected call on client side");
    }
}
