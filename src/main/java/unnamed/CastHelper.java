package unnamed;

/**
 * The no-op cast the compiled billing code applies to list elements.
 */
public final class CastHelper {
    private CastHelper() {
    }

    public static Object cast(Object value) {
        return value;
    }
}
