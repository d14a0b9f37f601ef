package viewcompat;

/**
 * Builder of window insets where the platform has no WindowInsets.Builder.
 */
public class InsetsBuilderBase {
}
