package selection;

import media.TrackGroup;

/**
 * A selection of tracks from one track group.
 */
public interface TrackSelection {
    TrackGroup getTrackGroup();
}
