package trackselection;

/**
 * Track selection constraints; Integer.MAX_VALUE means no viewport limit.
 */
public final class SelectionParameters {
    public int maxViewportWidth = Integer.MAX_VALUE;
    public int maxViewportHeight = Integer.MAX_VALUE;
    public boolean orientationMayChange = true;
}
