package bandwidth;

/**
 * Measures the bandwidth the player's downloads get; handed to adaptive track selections.
 */
public interface BandwidthMeter {
}
