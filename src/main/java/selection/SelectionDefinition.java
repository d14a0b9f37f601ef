package selection;

import media.TrackGroup;

/**
 * The tracks of one group that a renderer may play, and the selection type.
 */
public final class SelectionDefinition {
    public final TrackGroup group;
    public final int[] tracks;
    public final int type;

    public SelectionDefinition(TrackGroup group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }
}
