package media;

/**
 * A track group of one type with the selection state of each of its tracks.
 */
public final class TracksGroup {
    public final int length;
    public final TrackGroup trackGroup;
    public final int type;
    public final boolean[] selected;

    public TracksGroup(TrackGroup trackGroup, int type, boolean[] selected) {
        this.trackGroup = trackGroup;
        this.length = trackGroup.length;
        this.type = type;
        this.selected = selected;
    }
}
