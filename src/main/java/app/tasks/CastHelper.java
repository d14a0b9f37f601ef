package app.tasks;

/**
 * The no-op cast the billing code applies to list elements.
 */
public final class CastHelper {
    private CastHelper() {
    }

    public static Object cast(Object value) {
        return value;
    }
}
