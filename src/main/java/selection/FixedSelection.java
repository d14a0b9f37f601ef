package selection;

import media.TrackGroup;

/**
 * A selection of one track only.
 */
public final class FixedSelection extends BaseSelection {
    public FixedSelection(int track, int type, TrackGroup group) {
        super(group, new int[] {track}, type);
    }
}
