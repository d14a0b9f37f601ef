package media;

import com.google.common.collect.ImmutableList;

/**
 * The track groups the player has, with their selections.
 */
public final class Tracks {
    public final ImmutableList<TracksGroup> groups;

    public Tracks(ImmutableList<TracksGroup> groups) {
        this.groups = groups;
    }

    /** True when a group of this type has at least one selected track. */
    public boolean hasTrackType(int trackType) {
        for (TracksGroup group : groups) {
            if (group.type == trackType) {
                for (boolean selected : group.selected) {
                    if (selected) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
