package viewcompat;

/**
 * Builds window insets on API 30 and up, where the platform builder also takes insets by type.
 */
public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
