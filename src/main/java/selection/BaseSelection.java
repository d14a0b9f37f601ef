/*
 * Stores a group, the indexes of the chosen tracks in it and a selection type for subclasses;
 * getTrackGroup returns that group.
 */
package selection;

import media.TrackGroup;

/**
 * A track selection over fixed tracks of one group.
 */
public abstract class BaseSelection implements TrackSelection {
    public final TrackGroup group;
    public final int[] tracks;
    public final int type;

    protected BaseSelection(TrackGroup group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }
}
