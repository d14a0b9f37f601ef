package selection;

import bandwidth.BandwidthMeter;

/**
 * Makes the track selections of a player, one per renderer's selection definition.
 */
public interface SelectionFactory {
    TrackSelection[] buildTransforms(SelectionDefinition[] definitions, BandwidthMeter bandwidthMeter);
}
